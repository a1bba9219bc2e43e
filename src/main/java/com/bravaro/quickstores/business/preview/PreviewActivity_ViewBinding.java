/*
 * The constructor keeps the activity, fills its ivPreview from the source view and also holds that
 * view itself. unbind() clears the activity field, detaches the listener and may run only once per
 * binding.
 */
package com.bravaro.quickstores.business.preview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;

/**
 * Binds PreviewActivity's image by id; a tap on it calls close().
 */
public class PreviewActivity_ViewBinding implements Unbinder {
  public PreviewActivity target;

  /**
   * Kept so unbind() can remove the click listener from the same view after target.ivPreview has
   * been nulled.
   */
  public View ivPreviewView;

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_preview, "field 'ivPreview' and method 'close'");
    target.ivPreview = Utils.castView(view, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
    ivPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // The first unbind() nulls target, so a second call throws here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPreview = null;

    ivPreviewView.setOnClickListener(null);
    ivPreviewView = null;
  }
}
