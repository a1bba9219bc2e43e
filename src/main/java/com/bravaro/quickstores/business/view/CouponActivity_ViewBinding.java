/*
 * Wires CouponActivity to its layout. The constructor fills the title-bar fields, the code input,
 * the amount text and the receive button from source. It gives iv_left and btn_receive each a
 * debounced listener that passes the clicked view to onViewClicked. Because both forward the view
 * itself, the activity tells the two apart by getId. unbind() reverses all of this once.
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
 * Binds CouponActivity's views. Back and receive both call onViewClicked, which dispatches on view id.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  public CouponActivity target;

  /**
   * This and btnReceiveView keep the clickable views so unbind() can detach their listeners after
   * the target's fields are nulled.
   */
  public View ivLeftView;

  public View btnReceiveView;

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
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
    target.etCouponCode = Utils.findRequiredViewAsType(source, R.id.et_coupon_code, "field 'etCouponCode'", EditText.class);
    target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
    // view is reassigned for the second clickable lookup. ivLeftView already holds the first
    // button, and each listener reads its view from the v argument rather than from this variable.
    view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
    target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", Button.class);
    btnReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // A second unbind() throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etCouponCode = null;
    target.tvCouponMoney = null;
    target.btnReceive = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    btnReceiveView.setOnClickListener(null);
    btnReceiveView = null;
  }
}
