/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * id and stores typed references in the fragment's fields. It also attaches debounced click
 * listeners that all forward to the fragment's single btnClick method. The nine viewXxx fields
 * keep the clickable views so that unbind can later detach their listeners. unbind may be called
 * only once; it nulls the fragment's view fields and drops the listeners, each of which captured
 * the fragment.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.view.NoScrollGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  public HomeFragment target;

  /**
   * Kept only so unbind can clear the listener on the message icon; the other view fields below
   * serve the same purpose for their clickable views.
   */
  public View viewIvMessage;

  public View viewTvSetUpShop;

  public View viewTvNoob;

  public View viewTvSchool;

  public View viewLlOpenStore;

  public View viewLlMessage;

  public View viewLlMentorQuery;

  public View viewLlSuggest;

  public View viewTvMore;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is absent from source, and the quoted
    // description names the field or method in that error.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Two steps are needed because this view is both stored in a field and given a click handler:
    // findRequiredView finds it once, and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'btnClick'");
    target.ivMessage = Utils.castView(view, R.id.ivMessage, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // DebouncingOnClickListener filters out clicks that follow too closely on one already handled,
    // so a rapid double tap does not run btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tvSetUpShop, "field 'tvSetUpShop' and method 'btnClick'");
    target.tvSetUpShop = Utils.castView(view, R.id.tvSetUpShop, "field 'tvSetUpShop'", TextView.class);
    viewTvSetUpShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gvGoods, "field 'gvGoods'", NoScrollGridView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SmartRefreshLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", ScrollView.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", JzvdStd.class);
    target.rvTool = Utils.findRequiredViewAsType(source, R.id.rvTool, "field 'rvTool'", RecyclerView.class);
    target.clTool = Utils.findRequiredViewAsType(source, R.id.clTool, "field 'clTool'", ConstraintLayout.class);
    target.tvMentorQuery = Utils.findRequiredViewAsType(source, R.id.tvMentorQuery, "field 'tvMentorQuery'", TextView.class);
    target.tvOpenStore = Utils.findRequiredViewAsType(source, R.id.tvOpenStore, "field 'tvOpenStore'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    // These views are looked up only to receive the click handler and have no field in the
    // fragment, so btnClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tvNoob, "method 'btnClick'");
    viewTvNoob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSchool, "method 'btnClick'");
    viewTvSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOpenStore, "method 'btnClick'");
    viewLlOpenStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMessage, "method 'btnClick'");
    viewLlMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMentorQuery, "method 'btnClick'");
    viewLlMentorQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSuggest, "method 'btnClick'");
    viewLlSuggest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMore, "method 'btnClick'");
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here instead of running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds references into the view hierarchy
    // after unbinding.
    target.actionBar = null;
    target.tvTitle = null;
    target.ivMessage = null;
    target.mBanner = null;
    target.tvSetUpShop = null;
    target.gvGoods = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
    target.jzvdStd = null;
    target.rvTool = null;
    target.clTool = null;
    target.tvMentorQuery = null;
    target.tvOpenStore = null;
    target.tvMessage = null;
    target.tvProgress = null;

    // Removing each listener drops its reference to the fragment, which the anonymous listener
    // captured in the constructor.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewTvSetUpShop.setOnClickListener(null);
    viewTvSetUpShop = null;
    viewTvNoob.setOnClickListener(null);
    viewTvNoob = null;
    viewTvSchool.setOnClickListener(null);
    viewTvSchool = null;
    viewLlOpenStore.setOnClickListener(null);
    viewLlOpenStore = null;
    viewLlMessage.setOnClickListener(null);
    viewLlMessage = null;
    viewLlMentorQuery.setOnClickListener(null);
    viewLlMentorQuery = null;
    viewLlSuggest.setOnClickListener(null);
    viewLlSuggest = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
  }
}
