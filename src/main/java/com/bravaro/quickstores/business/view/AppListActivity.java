/*
 * Lists every app in a four-column grid. initView builds the adapter over the apps list, wires
 * taps and only then asks the presenter to load apps. setApps replaces the contents of that same
 * list and refreshes the grid. A tap passes the tapped entry to HomeFragment.handleAppClick, so
 * opening rules stay in one place.
 */
package com.bravaro.quickstores.business.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;

import base.BaseActivity;
import adapter.AppAdapter;
import app.presenter.AppListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部应用：四列网格，点击按首页的规则打开应用（HomeFragment.handleAppClick）。
 */
public class AppListActivity extends BaseActivity<AppListPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.swipe_target)
    public RecyclerView swipeTarget;
    public AppAdapter adapter;
    /**
     * The adapter holds this same list object, so setApps clears and refills it rather than
     * assigning a new list, which would leave the grid on the old rows.
     */
    public List<AppEntity.AppEntityBody.AppEntityBodyList> apps = new ArrayList<>();

    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_list;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("APP_LIST_ACTIVITY_GET");
        return tags;
    }

    @Override
    public AppListPresenter createPresenter() {
        return new AppListPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        tvTitle.setText("全部应用");

        swipeTarget.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new AppAdapter(R.layout.item_app, apps);
        // position indexes apps directly, which matches the grid only because apps and the
        // adapter's data are the same list.
        adapter.setOnItemClickListener((adapter, view, position) -> HomeFragment.handleAppClick(this, apps.get(position)));
        swipeTarget.setAdapter(adapter);
        // Runs after the adapter is assigned, so a reply reaching setApps always finds adapter
        // set.
        presenter.loadApps();
    }

    public void setApps(AppEntity.AppEntityBody body) {
        apps.clear();
        apps.addAll(body.getList());
        adapter.notifyDataSetChanged();
    }
}
