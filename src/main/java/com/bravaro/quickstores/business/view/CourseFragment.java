/*
 * Shows a grid of course categories, a two-column list of banner entries and two tappable tool
 * images. initView builds both lists and then starts an automatic refresh; the refresh listener
 * calls loadData, which asks the presenter for courses and banners. setCourses and setBanners
 * refill the same list objects the adapters were built on, so both setup methods must run before
 * any results arrive. Tapping a category, or calling openFirstCourse, opens CourseDetailActivity
 * with the course's id and type name. Tapping either tool image opens CourseListActivity.
 */
package com.bravaro.quickstores.business.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.udesk.AndroidBarUtils;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.network.entity.CourseBean;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import base.BaseFragment;
import adapter.BannerAdapter;
import adapter.CourseAdapter;
import app.presenter.CourseFragmentPresenter;
import app.store.client.config.AppConfig;
import app.store.client.utils.SpUtils;
import com.common.app.widget.SpaceItemDecoration;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<CourseFragmentPresenter> {

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.imgTop)
    public RoundedImageView imgTop;
    @BindView(R.id.imgCenter)
    public RoundedImageView imgCenter;
    @BindView(R.id.gvTeacher)
    public RecyclerView gvTeacher;
    @BindView(R.id.rvCategory)
    public RecyclerView rvCategory;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Created in setupCategoryList over the courses list itself, so a later setCourses only needs
     * notifyDataSetChanged, not a new adapter.
     */
    public CourseAdapter categoryAdapter = null;
    /**
     * Must stay the same instance for the fragment's lifetime: the adapter, the item click
     * listener and openFirstCourse all read it, and setCourses only clears and refills it.
     */
    public List<CourseBean> courses = new ArrayList<>();

    /**
     * Backs teacherAdapter the same way courses backs categoryAdapter; setBanners refills it in
     * place.
     */
    public List<BannerEntity.BannerBean> banners=new ArrayList<>();
    public BannerAdapter teacherAdapter = null;


    public static CourseFragment newInstance() {
        CourseFragment fragment = new CourseFragment();
        return fragment;
    }


    /**
     * Both images lead to the same course list screen, so they share one case body.
     */
    @OnClick({R.id.imgCenter, R.id.imgTop})
    public void btnClick(View view) {
        switch (view.getId()) {
            case R.id.imgCenter:
            case R.id.imgTop:
                startActivity(new Intent(getContext(), CourseListActivity.class));
                break;
        }
    }

    /**
     * Ends the pull-to-refresh state that the initial autoRefresh or a user pull started.
     */
    public void stopRefreshing() {
        refreshLayout.finishRefresh();
    }

    /**
     * Issues both requests on every refresh.
     */
    public final void loadData() {
        presenter.loadCourses(3);
        presenter.loadBanners(4);
    }
    /**
     * Reads the config JSON cached under CONFIG_INFO and does nothing if it is missing or empty.
     * When the config or one of its tool sections is null, that image gets an empty URL instead of
     * baseUrl plus a null path. The ic_empty image is the placeholder for both images and is also
     * set as the error image.
     */
    public final void loadToolIcons() {
        String configData = SpUtils.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configData)) {
            ConfigEntity.ConfigListBean config = new Gson().fromJson(configData, ConfigEntity.ConfigListBean.class);
            String centerUrl = config != null&&config.getToolCenter()!=null ?
                    AppConfig.getInstance().baseUrl+config.getToolCenter().getIconUrl(): "";
            String topUrl = config != null&&config.getToolTop()!=null ?
                    AppConfig.getInstance().baseUrl+config.getToolTop().getIconUrl(): "";

            Glide.with(this).load(topUrl).placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty).into(imgTop);
            Glide.with(this).load(centerUrl).placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty).into(imgCenter);

        }
    }
    public final void setupCategoryList() {
        // Four columns; the decoration below reads the span count back from this manager, so
        // changing it here also changes its row math.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        rvCategory.setLayoutManager(layoutManager);
        rvCategory.setNestedScrollingEnabled(false);
        categoryAdapter = new CourseAdapter(R.layout.item_course, courses);
        rvCategory.addItemDecoration(new SpaceItemDecoration() {

            @Override
            public Spacing getSpacing(int position) {
                Spacing spacing = new SimpleSpacing();
                int spanCount = layoutManager.getSpanCount();
                // Integer division gives the row. With four spans, positions 0 to 3 are row 0 and
                // get no top gap. Position 5 is row 1 and gets dp_20 on top, which separates the
                // rows without padding above the first one.
                int row = position / spanCount;
                // Top spacing for every row but the first
                if (row != 0) {
                    spacing.top = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
                }


                return spacing;
            }
        });
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CourseDetailActivity.class);
            // position indexes courses directly, because the adapter shows that same list in the
            // same order.
            intent.putExtra("course_id", courses.get(position).getId());
            intent.putExtra("course_name", courses.get(position).getTypeName());
            startActivity(intent);

        });
        rvCategory.setAdapter(categoryAdapter);

    }

    public final void setupTeacherList() {
        // Two columns; vertical scrolling is turned off on the manager, so this list never scrolls
        // by itself.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gvTeacher.setLayoutManager(layoutManager);
        teacherAdapter = new BannerAdapter(R.layout.item_teacher, banners) ;
        gvTeacher.setAdapter(teacherAdapter);
        gvTeacher.addItemDecoration(new SpaceItemDecoration() {

            @Override
            public Spacing getSpacing(int position) {

                Spacing spacing = new SimpleSpacing();
                // Every item gets the same gaps whatever its position: 1dp on each side and 2dp on
                // top.
                spacing.right = ConvertUtils.dp2px(1.0F);
                spacing.left = ConvertUtils.dp2px(1.0F);
                spacing.top = ConvertUtils.dp2px(2.0F);
                return spacing;
            }
        });
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {

        });

    }

    /**
     * Does nothing when there are no courses; otherwise sends the same extras a tap on position 0
     * would send.
     */
    public void openFirstCourse() {
        if (courses!=null&&courses.size()!=0){
        Intent intent = new Intent(getContext(), CourseDetailActivity.class);
        intent.putExtra("course_id", courses.get(0).getId());
        intent.putExtra("course_name", courses.get(0).getTypeName());

        startActivity(intent);
    }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnFragmentInteractionListener, or attaching throws a
        // RuntimeException. The interface declares no methods, so this check only constrains which
        // hosts may attach the fragment.
        if (context instanceof OnFragmentInteractionListener) {
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        // Builds a new list on each call, holding the tags of the course request and the banner
        // request.
        ArrayList<String> result = new ArrayList<>();
        result.add("COURSE_FRAGMENT_GET_COURSE");
        result.add("COURSE_FRAGMENT_GET_BAMMER_LIST");
        return result;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_course;
    }

    @Override
    public CourseFragmentPresenter createPresenter() {
        return new CourseFragmentPresenter();
    }

    @Override
    public void initView(View view) {
        // Pads the action bar by the status bar height before the white background and black title
        // are applied.
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        actionBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        tvTitle.setText("学堂");
        tvTitle.setTextColor(Color.BLACK);
        setupCategoryList();
        setupTeacherList();
        refreshLayout.autoRefresh();
        // Load-more is off, so only pull-down refresh and the initial autoRefresh reach the
        // listener below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData(CourseFragment.this);
            }


        });
    }

    public interface OnFragmentInteractionListener {

    }

    /**
     * The incoming list is copied, not stored, so the adapter's list instance never changes. The
     * tool icons reload only when at least one banner arrives; a null or empty list just empties
     * the banner grid and leaves the icons as they were.
     */
    public void setBanners(List<BannerEntity.BannerBean> banners) {
        this.banners.clear();
        if (banners!=null&&banners.size()>0){
            this.banners.addAll(banners);
            teacherAdapter.notifyDataSetChanged();
            loadToolIcons();
        } else {
            teacherAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null or empty list clears the grid; otherwise its items replace the old ones, and the
     * adapter is notified either way.
     */
    public void setCourses(List<CourseBean> courses) {
        this.courses.clear();
        if (courses!=null&&courses.size()>0) {
            this.courses.addAll(courses);
        }
        categoryAdapter.notifyDataSetChanged();

    }

    /**
     * Static entry point used by the refresh listener; it only forwards to loadData.
     */
    public static void refreshData(CourseFragment courseFragment) {
        courseFragment.loadData();
    }

    /**
     * Returns the live list, not a copy, so changes made through it show in the category grid
     * after the next notify.
     */
    public static List<CourseBean> getCourses(CourseFragment courseFragment) {
        return courseFragment.courses;

    }


}
