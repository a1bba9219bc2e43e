/*
 * Shows the user's notices in a paged list with pull-to-refresh and load-more, and marks them
 * read. Refresh sets page to 1 and load-more raises it, then requestNotices asks the presenter for
 * that page of pageSize items for the stored user id. showNotices replaces the list on page 1 and
 * appends on later pages, and finishRefresh stops both indicators. Read-state changes arrive as
 * MessageEvent on the main thread: position -2 reloads, -1 marks every notice read, and any other
 * value marks that one row. EventBus registration is paired in onCreate and onDestroy.
 */
package com.bravaro.quickstores.business.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.NoticeEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import base.BaseActivity;
import adapter.NoticeAdapter;
import app.presenter.MessagePresenter;
import app.store.client.utils.SpUtils;
import lib.quick.app.util.event.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity<MessagePresenter> {
    public NoticeAdapter adapter = null;

    /**
     * The adapter's backing list; showNotices and onEvent change it in place and then notify the
     * adapter.
     */
    public List<NoticeEntity.NoticeListEntity> notices = new ArrayList<>();
    /**
     * page is 1-based and counts pages of pageSize items.
     */
    public int page = 1;
    public int pageSize = 10;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void btnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // 返回
                finish();
                break;
            case R.id.tv_right:
                // 清除未读
                int userId = SpUtils.getInt("USER_ID", 0);
                presenter.clearUnread(userId, 1, -1);
                break;
        }
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("清除未读");
        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("通知");

        adapter = new NoticeAdapter(R.layout.item_message, notices);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        swipeTarget.setLayoutManager(linearLayoutManager);
        swipeTarget.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int accountId = SpUtils.getInt("USER_ID", 0);
                // The row is reported read with its position, then opened in WebViewActivity with
                // an empty url, passing the notice's content and title instead.
                NoticeEntity.NoticeListEntity notice = notices.get(position);
                presenter.addRead(accountId, notice.getId(), position);
                Intent intent = new Intent(MessageActivity.this, WebViewActivity.class);
                intent.putExtra("url", "");
                intent.putExtra("content", notice.getContent());
                intent.putExtra("title", notice.getTitle());
                startActivity(intent);
            }
        });

        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                requestNotices();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. An empty or failed reply lowers it again.
                page++;
                requestNotices();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        int position = messageEvent.getPosition();
        // -2 resets paging and starts a refresh that loads page 1 again.
        if (position == -2) {
            page = 1;
            refreshLayout.autoRefresh();
        } else if (position == -1) { // 清除未读
            for (NoticeEntity.NoticeListEntity noticeListEntity : notices) {
                noticeListEntity.setStatus(1);
            }
            adapter.notifyDataSetChanged();
        } else { // 阅读
            // Any other value is used as an index into notices, so it must be a valid row of the
            // current list.
            notices.get(position).setStatus(1);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MESSAGE_ACTIVITY_GET");
        tags.add("MESSAGE_ACTIVITY_ADD_READ");
        return tags;
    }

    public final void requestNotices() {
        // Uses the stored user id, or 0 when none is stored, with the current page and pageSize.
        int accountId = SpUtils.getInt("USER_ID", 0);
        presenter.getNotices(accountId, page, pageSize);
    }

    public void showNotices(List<NoticeEntity.NoticeListEntity> list) {
        // Example: on page 1 the old rows are cleared first; on page 3 an empty list drops page
        // back to 2, so the next load-more asks for page 3 again.
        if (page == 1) {
            notices.clear();
        }
        if (page > 1 && list.isEmpty()) {
            page--;
        }
        notices.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stops both the refresh and the load-more indicator, so one call covers whichever request
     * finished.
     */
    public void finishRefresh() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
