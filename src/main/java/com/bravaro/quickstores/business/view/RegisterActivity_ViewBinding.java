/*
 * Connects RegisterActivity's title bar, three input fields and register button, and sends clicks
 * on the back icon and the button to onViewClicked(View). The two clickable views are kept in
 * holder fields so that unbind() can detach their listeners after nulling all eight activity
 * fields. A second call to unbind() throws.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;

/**
 * Binds RegisterActivity's views. Back and register both call onViewClicked, which dispatches on view id.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View ivLeftView;

  /**
   * Holder for the register button, needed because unbind() nulls target.btnRegister before it
   * detaches the listener.
   */
  public View btnRegisterView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that onViewClicked can switch on its id; the back icon and
        // the button share this path.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The three EditTexts are plain lookups: the activity reads their text on each register click
    // instead of listening for changes.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    // Debounced, so a double tap reaches onViewClicked only once instead of firing two register
    // attempts back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check instead of nulling the fields
    // twice.
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.btnRegister = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
