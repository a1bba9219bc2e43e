/*
 * Fills PayTypeActivity's four title-bar fields from the inflated layout and attaches back() to
 * the left icon. unbind() clears the same four fields and the one listener, and throws if it is
 * called a second time.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;

/**
 * Binds PayTypeActivity's title bar by id and routes the back button to back().
 */
public class PayTypeActivity_ViewBinding implements Unbinder {
  public PayTypeActivity target;

  /**
   * Holds the back icon so that its listener can still be detached in unbind() after the activity
   * field has been nulled.
   */
  public View ivLeftView;

  public PayTypeActivity_ViewBinding(final PayTypeActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // The listener is debounced, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Removes the listener, which captures the activity, so the icon no longer refers to it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
