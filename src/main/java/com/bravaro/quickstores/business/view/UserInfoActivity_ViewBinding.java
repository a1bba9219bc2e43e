/*
 * Wires UserInfoActivity's title bar, avatar image and name, phone and address texts, and sends
 * four clickable views to onViewClicked(View). The three row views are click-only and are not
 * stored on the activity, and the phone text has no listener. unbind() nulls the eight activity
 * fields and then detaches the four listeners; a second call throws.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds UserInfoActivity's views by id and sends the back icon and the avatar, name and
 * address rows to onViewClicked. unbind() nulls the fields and removes the listeners, and may
 * run only once.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  public UserInfoActivity target;

  public View viewIvLeft;

  /**
   * Holders for the avatar, name and address rows. They are the only references this class keeps
   * to those rows, and unbind() needs them to remove the listeners.
   */
  public View viewRlAvatar;

  public View viewRlUsername;

  public View viewRlAddress;

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // This screen's title-bar ids are actionBar and tvTitle, unlike the action_bar and tv_title
    // ids the other screens here use, so the layout must define these exact ids. actionBar is
    // bound untyped, with no class check.
    target.actionBar = Utils.findRequiredView(source, R.id.actionBar, "field 'actionBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity receives the clicked view and has to branch on its id to tell the back icon
        // apart from the three rows.
        target.onViewClicked(v);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // The avatar image and the texts get no listener; taps are handled by the rl_ row views bound
    // below.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onViewClicked'");
    viewRlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_username, "method 'onViewClicked'");
    viewRlUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check.
    this.target = null;

    target.actionBar = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.rivAvatar = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;

    // Each listener captures the activity; removing all four stops these views from referring to
    // it.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlAvatar.setOnClickListener(null);
    viewRlAvatar = null;
    viewRlUsername.setOnClickListener(null);
    viewRlUsername = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
  }
}
