/*
 * Runs a keyword search screen with paged results. A fresh search resets page to 1 and asks the
 * presenter for that page; fresh searches come from the Enter key, the right-hand button,
 * pull-to-refresh and once at startup. Load-more reuses the current page. onKeywordsLoaded clears
 * the list on page 1, appends any results and advances page, so page names the next page to
 * request. Tapping a child view of a result row copies that keyword to the clipboard. While the
 * loading flag is true, touches on the list are blocked; finishRefreshing clears the flag and
 * stops both refresh indicators.
 */
package com.bravaro.quickstores.business.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.KeywordsEntity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import base.BaseActivity;
import adapter.KeywordAdapter;
import app.presenter.KeywordsPresenter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class KeywordsActivity extends BaseActivity<KeywordsPresenter> {

    @BindView(R.id.action_bar)
    public LinearLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.et_keywords)
    public EditText etKeywords;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;


    public KeywordAdapter adapter;
    /**
     * Backing list shared with the adapter; each change to it must be followed by a notify call
     * for the list to redraw.
     */
    public List<KeywordsEntity.KeywordsListBean.KeywordsBean> items;
    /**
     * While true, the touch listener on the list consumes every touch.
     */
    public boolean loading;
    /**
     * Page to request next: reset to 1 by each fresh search, and incremented only by
     * onKeywordsLoaded when a page brings results.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_keywords;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tagList = new ArrayList<>();
        tagList.add("KEYWORDS_ACTIVITY_GET");
        return tagList;
    }

    @Override
    public KeywordsPresenter createPresenter() {
        return new KeywordsPresenter();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initView() {

        AndroidBarUtils.setBarTranslucent(KeywordsActivity.this);
        AndroidBarUtils.setBarPaddingTop(KeywordsActivity.this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));

        etKeywords.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only the release of Enter triggers a search, so a single press does not send two
                // requests, one for key down and one for key up.
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    String keywords = etKeywords.getText().toString().trim();
                    // Blank input is ignored here, unlike refresh, the right button and the
                    // startup call, which search with whatever text is present, empty included.
                    if (!"".equals(keywords)) {
                        page = 1;
                        presenter.search(keywords, page);
                        // 隐藏软键盘
                        KeyboardUtils.hideSoftInput(KeywordsActivity.this);
                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still processes
                // it normally.
                return false;
            }
        });

        items = new ArrayList<>();
        adapter = new KeywordAdapter(R.layout.item_keywords, items);
        swipeTarget.setLayoutManager(new LinearLayoutManager(KeywordsActivity.this));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter was built on the items list of KeywordsBean, so this cast matches
                // what the list holds.
                KeywordsEntity.KeywordsListBean.KeywordsBean item = (KeywordsEntity.KeywordsListBean.KeywordsBean) adapter.getItem(position);
                if (copyToClipboard(item.getName())) {
                    ToastUtils.showLong("复制成功");
                } else {
                    ToastUtils.showLong("复制失败");
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 so that onKeywordsLoaded will replace the
                // list rather than append to it.
                page = 1;
                String keywords = etKeywords.getText().toString().trim();
                presenter.search(keywords, page);
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                String keywords = etKeywords.getText().toString().trim();
                // Load-more sends the current page without changing it, because page advances only
                // when results arrive. Example: after page 1 returns items, page is 2, so this
                // requests 2; if page 2 comes back empty, page stays 2 and the next load-more asks
                // for 2 again.
                presenter.search(keywords, page);
            }
        });

        // Returning the loading flag consumes touches while it is true, so the list can't be
        // scrolled or tapped until finishRefreshing clears it.
        swipeTarget.setOnTouchListener((v, event) -> getLoading());

        // The initial search uses the field's current contents as they are when the view is set
        // up.
        page = 1;
        String keywords = etKeywords.getText().toString().trim();
        presenter.search(keywords, page);
    }

    /**
     * Returns false instead of throwing when creating the clip or setting it on the clipboard
     * fails with any exception.
     */
    public final boolean copyToClipboard(String text) {
        try {
            // 定义一个文本剪贴数据集
            ClipData clipData = ClipData.newPlainText("Label", text);
            // 将文本剪贴数据集放到剪贴板管理器中
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(clipData);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // 返回
                finish();
                break;
            case R.id.tv_right:
                // 搜索
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                page = 1;
                String keywords = etKeywords.getText().toString().trim();
                presenter.search(keywords, page);
                break;
            default:
                break;
        }
    }

    public void onKeywordsLoaded(KeywordsEntity.KeywordsListBean data) {
        // Page 1 means a fresh search, so old results are dropped before anything is added. This
        // runs even when data is null or empty, which leaves an empty list.
        if (page == 1) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            items.addAll(data.getList());
            // The adapter is given the field's current text, trimmed as in the search; if the user
            // edited the field after searching, this can differ from the text that was searched.
            adapter.setKeyword(etKeywords.getText().toString().trim());
            adapter.notifyDataSetChanged();
            // Advancing only on a non-empty page keeps page from moving past the last page that
            // returned results.
            page++;
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean getLoading() {
        return loading;
    }

    /**
     * Ends both the refresh and the load-more animation, since this method is not told which one
     * started the request.
     */
    public void finishRefreshing() {
        setLoading(false);
        swipeToLoadLayout.finishRefresh();
        swipeToLoadLayout.finishLoadMore();
    }
}
