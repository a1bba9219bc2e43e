/*
 * Browses goods with paging. initView reads the category, sets up a two-column grid whose taps
 * open GoodsDetailActivity with the item id, and requests the sort options. Checking an option
 * stores its sort and starts a refresh. Refresh resets page and load-more increments it, and both
 * go through requestGoods; showGoods replaces or appends rows according to page.
 */
package com.bravaro.quickstores.business.view;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.OrderTypeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import base.BaseActivity;
import adapter.GoodsAdapter;
import app.presenter.GoodsPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 货源商品：关键字搜索、排序选项（第一个默认选中）、分页商品列表。可选 CATEGORY_ID 限定分类，0 为全部。
 * 排序选项到达后才加载第一页（选中项的 orderType/orderFieldValue）；page 从 1 开始，每页 pageSize 条。
 */
public class GoodsActivity extends BaseActivity<GoodsPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.et_keywords)
    public EditText etKeywords;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rg_filters)
    public RadioGroup rgFilters;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;

    /**
     * Read once in initView from CATEGORY_ID, 0 when absent, and sent unchanged with the filter
     * request and every goods request.
     */
    public int categoryId;
    /**
     * The one-based page last requested. showGoods reads it to choose between replacing and
     * appending, so it must not change between a request and its reply.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * This field and orderFieldValue are the sort sent by requestGoods; these defaults apply only
     * until a filter button is checked.
     */
    public int orderType = 0;
    public String orderFieldValue = null;
    public List<GoodsBean> goodsList = new ArrayList<>();
    public GoodsAdapter adapter;

    @OnClick({R.id.iv_left, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // autoRefresh runs the refresh listener below, which resets page to 1, so a new
                // keyword always starts from the first page.
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("GOODS_ACTIVITY_GET_FILTER");
        tags.add("GOODS_ACTIVITY_GET_GOODS");
        return tags;
    }

    @Override
    public GoodsPresenter createPresenter() {
        return new GoodsPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("货源商品");
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);

        swipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new GoodsAdapter(R.layout.item_goods, goodsList);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(GoodsActivity.this, GoodsDetailActivity.class);
            intent.putExtra("GOODS_ID", goodsList.get(position).getId());
            startActivity(intent);
        });
        swipeTarget.setAdapter(adapter);

        rgFilters.setOnCheckedChangeListener((group, checkedId) -> {
            // Each button's tag is the OrderTypeBean set in setFilters, so the cast holds for the
            // buttons added there.
            OrderTypeEntity.OrderTypeBean filter = (OrderTypeEntity.OrderTypeBean) group.findViewById(checkedId).getTag();
            orderType = filter.getOrderType();
            orderFieldValue = filter.getOrderFieldValue();
            // Checking the first button in setFilters also lands here, and that is what loads the
            // first page when options exist.
            refreshLayout.autoRefresh();
        });
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            requestGoods();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Incremented before the request, so with pageSize 10 the second load asks for items
            // 11 to 20 and showGoods appends them.
            page++;
            requestGoods();
        });
        // Goods are not requested here; the first page waits until setFilters has run.
        presenter.loadFilters(categoryId);
    }

    public final void requestGoods() {
        // Keywords are read at request time, so load-more pages use the text in the box now, not
        // the text of the last search.
        presenter.loadGoods(page, pageSize, categoryId, etKeywords.getText().toString().trim(), orderType, orderFieldValue);
    }

    /**
     * 每个排序选项一个 RadioButton；选中第一个即按它加载第一页，没有选项时按默认排序加载。
     */
    public void setFilters(List<OrderTypeEntity.OrderTypeBean> filters) {
        for (OrderTypeEntity.OrderTypeBean filter : filters) {
            RadioButton button = new RadioButton(this);
            button.setId(View.generateViewId());
            button.setText(filter.getName());
            button.setTag(filter);
            rgFilters.addView(button);
        }
        // With no options there is no check event, so the refresh is started directly with the
        // default sort: orderType 0 and a null field.
        if (filters.isEmpty()) {
            refreshLayout.autoRefresh();
        } else {
            // check() fires the change listener, which takes the sort from this button and starts
            // a refresh.
            rgFilters.check(rgFilters.getChildAt(0).getId());
        }
    }

    public void showGoods(GoodsListEntity.GoodsListBean body) {
        // 第一页替换列表，之后的页追加
        if (page == 1) {
            goodsList.clear();
        }
        goodsList.addAll(body.getList());
        adapter.notifyDataSetChanged();
    }

    public void finishRefreshing() {
        // One method serves both refresh and load-more replies, so both indicators are finished
        // and the caller need not know which one was running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
