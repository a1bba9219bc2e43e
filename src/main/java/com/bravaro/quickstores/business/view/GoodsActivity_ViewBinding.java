/*
 * Wires GoodsActivity to its layout. The constructor fills the title-bar fields, keyword input,
 * search text, filter RadioGroup, refresh layout and RecyclerView from source. It gives iv_left
 * and tv_search debounced listeners that forward the clicked view to onViewClicked. Every lookup
 * is required, so a layout lacking one of these ids, or holding the wrong view type, fails during
 * binding. unbind() clears the fields and both listeners.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravaro.quickstores.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds GoodsActivity's views by id. Back and search both call onViewClicked, which dispatches on view id.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  public GoodsActivity target;

  public View ivLeftView;

  /**
   * Kept with ivLeftView so unbind() can remove each listener from the view it was set on once the
   * target fields are nulled.
   */
  public View tvSearchView;

  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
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
    target.etKeywords = Utils.findRequiredViewAsType(source, R.id.et_keywords, "field 'etKeywords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // A tap on search reaches onViewClicked, which calls autoRefresh and so restarts from page 1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgFilters = Utils.findRequiredViewAsType(source, R.id.rg_filters, "field 'rgFilters'", RadioGroup.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.swipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsActivity target = this.target;
    // A repeated unbind() throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.etKeywords = null;
    target.tvSearch = null;
    target.rgFilters = null;
    target.refreshLayout = null;
    target.swipeTarget = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
