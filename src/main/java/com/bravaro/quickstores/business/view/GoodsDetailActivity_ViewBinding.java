/*
 * Wires a goods-detail screen's title bar, image, name, price, colour and comment views onto
 * GoodsDetailActivity's fields, and hooks the left icon to back(). The constructor must run after
 * the layout holding these ids has been inflated under source. unbind() reverses that work once:
 * it clears the fields and then detaches the one listener it registered.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds GoodsDetailActivity's views by id and routes the back button to back().
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  public GoodsDetailActivity target;

  /**
   * Kept so that unbind() can still reach the view and detach its listener after target.ivLeft has
   * been nulled.
   */
  public View ivLeftView;

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source has no view with the id. The typed form also throws if
    // the view is of another class, so a layout change fails here instead of causing a later null.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'back'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled, so a double tap on the back icon calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", RoundedImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvColors = Utils.findRequiredViewAsType(source, R.id.tv_colors, "field 'tvColors'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_comments, "field 'tvComments'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind() hits the check above and throws
    // instead of touching the views again.
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvColors = null;
    target.tvComments = null;

    // The listener captures target, so it has to be removed before the view stops referring to the
    // activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
