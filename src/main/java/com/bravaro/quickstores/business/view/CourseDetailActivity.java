/*
 * Shows the content items of one course in a vertical list. The calling intent supplies
 * course_name for the title and course_id for the presenter's loadCourseDetail. setCourseDetail
 * replaces the items in the list shared with the adapter and refreshes it.
 */
package com.bravaro.quickstores.business.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.CourseDetailEntity;

import base.BaseActivity;
import adapter.CourseDetailAdapter;
import app.presenter.CourseDetailPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程详情：标题取 course_name，按 course_id 加载课程内容列表。
 */
public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter> {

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
    public CourseDetailAdapter adapter;
    /**
     * Shared with the adapter, so setCourseDetail changes it in place instead of replacing it.
     */
    public List<CourseDetailEntity.CourseDetailBean> details = new ArrayList<>();

    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("COURSE_FRAGMENT_GET_COURSE_DETAIL");
        return tags;
    }

    @Override
    public CourseDetailPresenter createPresenter() {
        return new CourseDetailPresenter();
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        // A missing course_name extra gives null, which TextView.setText shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("course_name"));

        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseDetailAdapter(R.layout.item_course_detail, details);
        swipeTarget.setAdapter(adapter);
        // Without a course_id extra the default 0 is sent as the id, and the request is still
        // made.
        presenter.loadCourseDetail(getIntent().getIntExtra("course_id", 0));
    }

    public void setCourseDetail(List<CourseDetailEntity.CourseDetailBean> list) {
        // Clear then addAll, so each call replaces the previous items and a repeated load shows
        // one copy, not two.
        details.clear();
        details.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
