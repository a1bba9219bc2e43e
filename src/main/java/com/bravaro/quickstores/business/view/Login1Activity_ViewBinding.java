/*
 * Connects a Login1Activity to its layout. The constructor finds the required views and stores
 * five of them in the activity's fields. It attaches debounced listeners to the register link, the
 * login button and the forgot-password link, and each listener calls onViewClicked. The
 * forgot-password view has no field, so only its listener holder keeps it. unbind clears the
 * fields and listeners once; a second call throws.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;

public class Login1Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind call is detected.
   */
  public Login1Activity target;

  public View viewTvBtnRegister;

  public View viewBtnLogin;

  public View viewTvBtnForget;

  public Login1Activity_ViewBinding(final Login1Activity target, View source) {
    this.target = target;

    View view;
    // actionBar is declared as a plain View, so no typed lookup or cast is needed.
    target.actionBar = Utils.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "field 'tvBtnRegister' and method 'onViewClicked'");
    target.tvBtnRegister = Utils.castView(view, R.id.tv_btn_register, "field 'tvBtnRegister'", TextView.class);
    viewTvBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; onViewClicked identifies it by its id.
    view = Utils.findRequiredView(source, R.id.tv_btn_forget, "method 'onViewClicked'");
    viewTvBtnForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Login1Activity target = this.target;
    // Fails on a second unbind, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.tvBtnRegister = null;
    target.etPhone = null;
    target.etPassword = null;
    target.btnLogin = null;

    // Detaching each listener drops its captured reference to the activity.
    viewTvBtnRegister.setOnClickListener(null);
    viewTvBtnRegister = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvBtnForget.setOnClickListener(null);
    viewTvBtnForget = null;
  }
}
