/*
 * Shows every course as a two-column grid. initView styles the title bar, builds the list and
 * adapter, then asks the presenter for courses. setCourses replaces the list contents in place,
 * and tapping an item opens CourseDetailActivity with that course's id and type name. The back
 * icon closes the screen.
 */
package com.bravaro.quickstores.business.view;

import android.content.Intent;
import android.view.View;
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
import com.bravaro.quickstores.network.entity.CourseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import base.BaseActivity;
import adapter.CourseAdapter;
import app.presenter.CourseListPresenter;
import com.common.app.widget.SpaceItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseActivity<CourseListPresenter> {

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
    public CourseAdapter adapter;
    /**
     * Null until setupCourseList runs, so setCourses and getCourses depend on initView having
     * built it first.
     */
    public List<CourseBean> courses;


    @OnClick({R.id.iv_left})
    public void back() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_list;
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // One tag, the same course-request tag that CourseFragment also returns.
        ArrayList<String> result = new ArrayList<>();
        result.add("COURSE_FRAGMENT_GET_COURSE");
        return result;
    }


    public void setupCourseList() {
        courses = new ArrayList<>();
        swipeTarget.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new CourseAdapter(R.layout.item_course_list, courses);
        swipeTarget.addItemDecoration(new SpaceItemDecoration() {

            @Override
            public Spacing getSpacing(int position) {

                Spacing spacing = new SimpleSpacing();

                spacing.bottom = ConvertUtils.dp2px(10.0F);

                // Two columns: left column gets right spacing, right column gets left spacing
                if (position % 2 == 0) {
                    spacing.right = ConvertUtils.dp2px(5.0F);
                } else{
                    spacing.left = ConvertUtils.dp2px(5.0F);
                }


                return spacing;
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(CourseListActivity.this, CourseDetailActivity.class);
            // position indexes courses directly, because the adapter was built on this same list.
            intent.putExtra("course_id", courses.get(position).getId());
            intent.putExtra("course_name", courses.get(position).getTypeName());
            startActivity(intent);
        });
        swipeTarget.setAdapter(adapter);

    }


    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        AndroidBarUtils.setBarPaddingTop(this, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFont));
        ivRight.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_back);
        tvTitle.setText("学堂");
        // The list and adapter must exist before the request is made, since setCourses writes into
        // them.
        setupCourseList();
        presenter.loadCourses(0);
    }

    @Override
    public CourseListPresenter createPresenter() {
        return new CourseListPresenter();
    }

    public static List<CourseBean> getCourses(CourseListActivity courseListActivity) {
        return courseListActivity.courses;
    }

    /**
     * Clears and refills the list the adapter holds instead of replacing it, so the adapter keeps
     * seeing the same instance.
     */
    public void setCourses(List<CourseBean> courses) {
        this.courses.clear();
        this.courses.addAll(courses);
        adapter.notifyDataSetChanged();
    }
}
