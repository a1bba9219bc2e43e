/*
 * Shows a titled screen that lists tools in a vertical RecyclerView inside a swipe-to-refresh
 * layout. initView sets up the title bar and calls initToolsList, which creates the list and
 * adapter, wires pull-to-refresh to the presenter and sends the first request. The presenter's
 * result comes back through showTools. Load more is turned off, and tapping any tool only shows a
 * notice that the current permission cannot use it.
 */
package com.bravaro.quickstores.business.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.ToolsEntity;
import com.bravaro.quickstores.view.footer.LoadMoreFooterView;
import com.bravaro.quickstores.view.header.RefreshHeaderView;

import base.BaseActivity;
import adapter.ToolsAdapter;
import app.presenter.ToolsBoxPresenter;
import app.store.client.ui.navigation.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具箱
 */
public class ToolsBoxActivity extends BaseActivity<ToolsBoxPresenter> {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_refresh_header)
    public RefreshHeaderView swipeRefreshHeader;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipe_load_more_footer)
    public LoadMoreFooterView swipeLoadMoreFooter;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;

    /**
     * Owned by this activity and shared with toolsAdapter; showTools changes it in place.
     */
    public List<ToolsEntity.ToolsBean> tools;//工具
    public ToolsAdapter toolsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools_box;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> keys = new ArrayList<>();
        keys.add("TOOLS_BOX_ACTIVITY_GET_TOOLS");
        return keys;
    }

    @Override
    public ToolsBoxPresenter createPresenter() {
        return new ToolsBoxPresenter();
    }

    @Override
    public void initView() {
        tvTitle.setText("工具箱");
        ivLeft.setImageResource(R.mipmap.ic_back);
        // The right-hand icon is hidden; only the back icon responds to taps.
        ivRight.setVisibility(View.GONE);

        initToolsList();
    }

    public final void initToolsList() {
        tools = new ArrayList<>();
        // The list and adapter are created before any request, so showTools always has somewhere
        // to write.
        toolsAdapter = new ToolsAdapter(R.layout.item_tools, tools);
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        swipeTarget.setAdapter(toolsAdapter);

        toolsAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every item shows the same notice; the tapped tool is never read.
                Navigator.showMessage(ToolsBoxActivity.this, "您目前的权限无法使用此工具，联系客服开通。");
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new com.aspsine.swipetoloadlayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.requestTools();
            }
        });

        // The listener is empty and load more is disabled right after it, since all tools arrive
        // in one request.
        swipeToLoadLayout.setOnLoadMoreListener(new com.aspsine.swipetoloadlayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });
        swipeToLoadLayout.setLoadMoreEnabled(false);
        // The first load happens here, without waiting for a refresh gesture.
        presenter.requestTools();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked() {
        finish();
    }

    public void showTools(List<ToolsEntity.ToolsBean> tools) {
        // The old list is cleared and notified even when the new result is null or empty, so an
        // empty result shows an empty list instead of stale tools.
        this.tools.clear();
        toolsAdapter.notifyDataSetChanged();
        if (tools != null && tools.size() > 0) {
            this.tools.addAll(tools);
            toolsAdapter.notifyDataSetChanged();
        }
    }
}
