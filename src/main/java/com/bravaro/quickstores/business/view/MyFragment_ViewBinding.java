/*
 * Attaches a profile-style fragment's views to MyFragment's fields and routes fourteen clickable
 * views to a single onViewClicked(View), which therefore has to branch on the clicked view's id.
 * Eight of those clickable views are also stored on the fragment; the other six are click targets
 * only and are kept here just as listener holders. The remaining fields are plain lookups, such as
 * the refresh layout, menu list and scroll view. unbind() undoes the eighteen field assignments
 * and the fourteen listeners in one pass and refuses to run twice.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.ObservableScrollView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds MyFragment's views by id and sends every click to onViewClicked. unbind() nulls the
 * fields and removes the listeners, and may run only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  public MyFragment target;

  /**
   * One holder per clickable view, and unbind() reads each one to detach its listener. When a view
   * is added or removed, its holder has to be set in the constructor and cleared in unbind() as
   * well.
   */
  public View viewLlUpgrade;

  public View viewTvName;

  public View viewTvPhone;

  public View viewIvLeft;

  public View viewRivAvatar;

  public View viewIvRight;

  public View viewIvRight1;

  public View viewClayoutCoupon;

  public View viewLlToolsBox;

  public View viewLlPopularize;

  public View viewLlComplaint;

  public View viewLlAboutUs;

  public View viewTvBtnContactUs;

  public View viewTvBtnLogout;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every view that gets a listener: it is fetched untyped, cast for the field when
    // there is one, stored in its holder and then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string is what Butter Knife puts in its exception if the id is missing, so
    // it names both the field and the method that depend on this view.
    view = Utils.findRequiredView(source, R.id.ll_upgrade, "field 'llUpgrade' and method 'onViewClicked'");
    target.llUpgrade = Utils.castView(view, R.id.ll_upgrade, "field 'llUpgrade'", LinearLayout.class);
    viewLlUpgrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view itself, so the fragment tells the fourteen sources apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvVersionType = Utils.findRequiredViewAsType(source, R.id.tv_version_type, "field 'tvVersionType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewTvName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_avatar, "field 'rivAvatar' and method 'onViewClicked'");
    target.rivAvatar = Utils.castView(view, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    viewRivAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups with no listener. They have no holder, and unbind() only nulls the fragment
    // field.
    target.rvMenus = Utils.findRequiredViewAsType(source, R.id.rv_menus, "field 'rvMenus'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewIvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as an untyped View, so no class check runs, and the fragment field must be of type
    // View or a supertype.
    target.navBg = Utils.findRequiredView(source, R.id.nav_bg, "field 'navBg'");
    target.swipe_target = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipe_target'", ObservableScrollView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvComplaintPhone = Utils.findRequiredViewAsType(source, R.id.tv_complaint_phone, "field 'tvComplaintPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    viewIvRight1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id llCoupon goes into the field clayoutCoupon and is cast to ConstraintLayout;
    // castView throws if the layout gives that id to a view of another class.
    view = Utils.findRequiredView(source, R.id.llCoupon, "field 'clayoutCoupon' and method 'onViewClicked'");
    target.clayoutCoupon = Utils.castView(view, R.id.llCoupon, "field 'clayoutCoupon'", ConstraintLayout.class);
    viewClayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    // Click-only binding: the view is not stored on the fragment, so its holder is the only
    // reference kept to it. The same holds for the five views that follow.
    view = Utils.findRequiredView(source, R.id.ll_tools_box, "method 'onViewClicked'");
    viewLlToolsBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_popularize, "method 'onViewClicked'");
    viewLlPopularize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complaint, "method 'onViewClicked'");
    viewLlComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    viewLlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_contact_us, "method 'onViewClicked'");
    viewTvBtnContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_logout, "method 'onViewClicked'");
    viewTvBtnLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second call fails at the check above.
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree, and any fragment code
    // that reads them after unbind() gets null.
    target.tvTitle = null;
    target.llUpgrade = null;
    target.tvVersionType = null;
    target.tvName = null;
    target.tvPhone = null;
    target.ivLeft = null;
    target.rivAvatar = null;
    target.rvMenus = null;
    target.swipeToLoadLayout = null;
    target.ivRight = null;
    target.navBg = null;
    target.swipe_target = null;
    target.tvStoreStatus = null;
    target.tvComplaintPhone = null;
    target.ivRight1 = null;
    target.clayoutCoupon = null;
    target.tvCoupon = null;
    target.actionBar = null;

    // Each listener holds the fragment through its captured target, so detaching all fourteen cuts
    // that link; each holder is then nulled as well.
    viewLlUpgrade.setOnClickListener(null);
    viewLlUpgrade = null;
    viewTvName.setOnClickListener(null);
    viewTvName = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRivAvatar.setOnClickListener(null);
    viewRivAvatar = null;
    viewIvRight.setOnClickListener(null);
    viewIvRight = null;
    viewIvRight1.setOnClickListener(null);
    viewIvRight1 = null;
    viewClayoutCoupon.setOnClickListener(null);
    viewClayoutCoupon = null;
    viewLlToolsBox.setOnClickListener(null);
    viewLlToolsBox = null;
    viewLlPopularize.setOnClickListener(null);
    viewLlPopularize = null;
    viewLlComplaint.setOnClickListener(null);
    viewLlComplaint = null;
    viewLlAboutUs.setOnClickListener(null);
    viewLlAboutUs = null;
    viewTvBtnContactUs.setOnClickListener(null);
    viewTvBtnContactUs = null;
    viewTvBtnLogout.setOnClickListener(null);
    viewTvBtnLogout = null;
  }
}
