/*
 * Connects an EditTextActivity to its back icon, title, right icon, text field and action bar.
 * Taps on the back icon and the save button both go, debounced, to onViewClicked, which switches
 * on the view id. unbind clears the activity's fields and both listeners and throws if it is
 * repeated.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;

public class EditTextActivity_ViewBinding implements Unbinder {
  public EditTextActivity target;

  public View ivLeftView;

  /**
   * The save button has no field on the activity, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  public View btnSaveView;

  public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etValue'", EditText.class);
    // Stored as a plain View with no cast, matching the activity's View-typed actionBar field.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // Looked up only to attach the click listener; nothing on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditTextActivity target = this.target;
    // Any unbind after the first stops here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etValue = null;
    target.actionBar = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
