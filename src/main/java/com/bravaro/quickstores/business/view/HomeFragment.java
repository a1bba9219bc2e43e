package com.bravaro.quickstores.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import c.b.w;

import cn.jzvd.JzvdStd;
import cn.udesk.AndroidBarUtils;

import com.app.store.base.BaseFragment;
import adapter.AppIconAdapter;
import adapter.GoodsListAdapter;
import com.app.store.business.helper.Navigator;
import com.app.store.business.presenter.HomePresenter;
import com.app.store.config.AppConfig;
import com.app.store.util.SpUtils;
import com.app.store.util.event.UserEvent;
import com.app.store.widget.dialog.CouponDialog;
import com.app.support.chat.ChatLauncher;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.AppEntity;
import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.CommonEntity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.network.entity.GoodsBean;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.ProgressEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.bravaro.quickstores.view.NoScrollGridView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import d.d.a.a.p;
import d.e.a.c_2;
import d.r.a.b.d.c.g_2;

import e.a.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import m.a.a.a_2;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;

public class HomeFragment extends BaseFragment<HomePresenter> implements l.a.a.b_2.a_2 {

    //APP列表
    public List<AppEntity.AppEntityBody.AppEntityBodyList> appList = new ArrayList<>();
    //开店APP
    public AppEntity.AppEntityBody.AppEntityBodyList openStoreApp;
    //我要开店
    public AppEntity.AppEntityBody.AppEntityBodyList messageApp;
    //代开APP
    public AppEntity.AppEntityBody.AppEntityBodyList setUpShopApp;
    //导师查询
    public AppEntity.AppEntityBody.AppEntityBodyList mentorQueryApp;
    //直播APP
    public AppEntity.AppEntityBody.AppEntityBodyList liveApp;
    //福利APP
    public AppEntity.AppEntityBody.AppEntityBodyList welfareApp;
    public AppIconAdapter toolAdapter;
    public List<AppEntity.AppEntityBody.AppEntityBodyList> toolList;
    public MainActivity mainActivity;

    //加载条目数
    public int loadCount = 10;
    public List<GoodsBean> goodsList;
    public GoodsListAdapter goodsAdapter;

    public int pageNumber = 1;
    public int pageSize = 4;
    public a_2 badge;


    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        mainActivity = (MainActivity) getActivity();

        initBanner();
        initToolView();
        initGoods();
        m.a.a.e_2 badgeView = new m.a.a.e_2(activity);
        badgeView.a(ivMessage);
        badgeView.b(Gravity.END | Gravity.TOP);
        badgeView.a(a.h.b.b_2.a(activity, R.color.colorFont));
        badgeView.c(a.h.b.b_2.a(activity, R.color.colorBadge));
        badgeView.a(5.0F, true);
        badgeView.a(2f, -2f, true);
        badge = badgeView;

        int id = SpUtils.getInt("USER_ID", 0);
        presenter.loadUserInfo(id, 0);
        refreshUnreadCount();

        greetUnapprovedUser();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<String>();
        tags.add("HOME_FRAGMENT_GET_BAMMER_LIST");
        tags.add("HOME_FRAGMENT_GET_CATEGORY");
        tags.add("HOME_FRAGMENT_GET_GOODS");
        return tags;
    }

    //应用系统配置
    public final void applyConfig() {
        String json = SpUtils.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean listBean = gson.fromJson(json, ConfigEntity.ConfigListBean.class);
            if (listBean.getRefreshType() != null) {
                ConfigEntity.ConfigListBean.ConfigBean refreshType = listBean.getRefreshType();
                if (refreshType.getDictionaryValue() != null) {
                    if (refreshType.getDictionaryValue().equals("1")) {
                    } else if (refreshType.getDictionaryValue().equals("2")) {
                    } else if (refreshType.getDictionaryValue().equals("3")) {
                        d.r.a.b.c.a_2 classicsHeader = new d.r.a.b.c.a_2(activity);
                        classicsHeader.b(false);
                        classicsHeader.b(0);
                        classicsHeader.c(a.h.b.b_2.a(activity, R.color.colorFont));
                        classicsHeader.a(0xffffffff);
                        swipeToLoadLayout.a(classicsHeader);
                    } else if (refreshType.getDictionaryValue().equals("4")) {
                        d.r.a.b.c.a_2 classicsHeader = new d.r.a.b.c.a_2(activity);
                        classicsHeader.b(false);
                        classicsHeader.b(0);
                        swipeToLoadLayout.a(classicsHeader);
                    }
                }
            }
            if (listBean != null && listBean.getVideoUrl() != null) {
                jzvdStd.a(listBean.getVideoUrl().getDictionaryValue(), "");
                c_2.a(this).a(listBean.getVideoUrl().getDictionaryValue()).a(jzvdStd.k0);
                jzvdStd.E();
            }

            if (listBean != null && listBean.getCouponEntrance() != null) { //优惠券图片入口
                mainActivity.imgCoupon.setVisibility(View.VISIBLE);
                c_2.a(this).a(AppConfig.getInstance().baseUrl + listBean.getCouponEntrance().getIconUrl()).a(mainActivity.imgCoupon);
            } else {
                mainActivity.imgCoupon.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void initGoods() {
        applyConfig();
        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsListAdapter(activity, goodsList, R.layout.item_home_goods, true);
        gvGoods.setAdapter(goodsAdapter);

        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsBean bean = goodsList.get(position);
                //跳转至商品详情
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", bean.getId());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.a(new g_2() {
            @Override
            public void b(d.r.a.b.d.a.f_2 refreshLayout) {
                pageNumber = 1;
                presenter.loadBanners();
                presenter.loadList(loadCount);
                presenter.loadGoods(pageNumber, "", pageSize);
                presenter.loadTools();
            }
        });

        swipeToLoadLayout.a(new d.r.a.b.d.c.e_2() {
            @Override
            public void a(d.r.a.b.d.a.f_2 refreshLayout) {
                presenter.loadGoods(pageNumber, "", pageSize);
            }
        });

        //第一次加载
        pageNumber = 1;
        presenter.loadGoods(pageNumber, "", pageSize);
    }

    public List<BannerEntity.BannerBean> banners = new ArrayList<>();

    public final void initBanner() {
        mBanner.setAdapter(new BannerImageAdapter<BannerEntity.BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerEntity.BannerBean data, int position, int size) {

                d.e.a.i_2 builder = (d.e.a.i_2) ((d.e.a.i_2) c_2.a(holder.itemView).a(AppConfig.getInstance().baseUrl + data.getImgUrl())
                        .c(R.mipmap.ic_empty)).a(R.mipmap.ic_empty);
                builder.a(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getContext()));
        mBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        mBanner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        mBanner.setLoopTime(5000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (banners != null && banners.size() > 0) {
                    BannerEntity.BannerBean bean = banners.get(position);
                    if (bean != null && !TextUtils.isEmpty(bean.getLinkUrl()) && !bean.getLinkUrl().startsWith("###")) {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("url", bean.getLinkUrl());
                        startActivity(intent);
                    }
                }
            }
        });

        presenter.loadBanners();
    }

    public final void initToolView() {
        toolList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTool.setLayoutManager(linearLayoutManager);
        rvTool.setNestedScrollingEnabled(false);
        toolAdapter = new AppIconAdapter(R.layout.item_home_tool, toolList);
        toolAdapter.a(new d.f.a.a.a.a_2.g_2() {
            @Override
            public void a(d.f.a.a.a.a_2 adapter, View view, int position) {
                AppEntity.AppEntityBody.AppEntityBodyList app = toolList.get(position);
                //开始打开APP
                handleAppClick(app);
            }
        });
        rvTool.setAdapter(toolAdapter);
        presenter.loadTools();
    }

    @BindView(R.id.actionBar)
    public RelativeLayout actionBar;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipeTarget)
    public ScrollView swipeTarget;
    @BindView(R.id.tvProgress)
    public TextView tvProgress;
    @BindView(R.id.ivMessage)
    public ImageView ivMessage;
    @BindView(R.id.rvTool)
    public RecyclerView rvTool;
    @BindView(R.id.tvOpenStore)
    public TextView tvOpenStore;
    @BindView(R.id.tvMessage)
    public TextView tvMessage;
    @BindView(R.id.tvMentorQuery)
    public TextView tvMentorQuery;
    @BindView(R.id.tvSetUpShop)
    public TextView tvSetUpShop;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.gvGoods)
    public NoScrollGridView gvGoods;
    @BindView(R.id.clTool)
    public ConstraintLayout clTool;
    @BindView(R.id.mBanner)
    public Banner mBanner;
    @BindView(R.id.jzvdStd)
    public JzvdStd jzvdStd;

    public final void greetUnapprovedUser() {
        String user = SpUtils.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(user)) {
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(user, UserEntity.UserBean.class);
            if (userBean.getIsApprove() == 0) {
                l_2.timer(1, TimeUnit.SECONDS)
                        .observeOn(e.a.x.b.a_2.a())
                        .subscribe(aLong -> {
                            List<String> msgList = new ArrayList<>();
                            msgList.add("已接入人工服务\r\n您好！\n我是优铺宝的官方网店客服，您是想开网店吗？开网店的软件和工具，这里都有，快和我说下你的想法吧！");
                            Navigator.openChat(activity, msgList);
                            SpUtils.put("IS_SHOWN_DIALLOG", true);
                        });
            }
        }
    }

    @OnClick({R.id.ivMessage, R.id.llMentorQuery, R.id.llMessage, R.id.llOpenStore, R.id.llSuggest, R.id.tvMore,
            R.id.tvSetUpShop, R.id.tvNoob, R.id.tvSchool})
    public void btnClick(View view) {
        switch (view.getId()) {
            //跳转到导师查询
            case R.id.llMentorQuery:
                handleAppClick(mentorQueryApp);
                break;
            //我要开店
            case R.id.llMessage:
                handleAppClick(messageApp);
                break;
            //开始完开店
            case R.id.llOpenStore:
                handleAppClick(openStoreApp);
                break;
            //给我报代开
            case R.id.llSuggest:
                checkCallPermission();
                break;
            //跳转到全部代开商品
            case R.id.tvMore:
                startActivity(new Intent(activity, GoodsActivity.class));
                break;
            //跳转到消息页面
            case R.id.ivMessage:
                this.startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            case R.id.tvSetUpShop:
                handleAppClick(setUpShopApp);
                break;
            case R.id.tvNoob:
                ((MainActivity) getActivity()).selectCourseTab(true);
                break;
            case R.id.tvSchool:
                ((MainActivity) getActivity()).selectCourseTab(false);
                break;
        }
    }

    public final void handleAppClick(AppEntity.AppEntityBody.AppEntityBodyList app) {
        if (app == null) {
            return;
        }
        if ("tool".equals(app.getMemo())) {
            Intent intent = new Intent(getContext(), AppListActivity.class);
            startActivity(intent);
        } else if ("message".equals(app.getMemo())) {
            ChatLauncher.launch(getContext());
        } else {
            String user = SpUtils.getString("USER_INFO", "");
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(user, UserEntity.UserBean.class);
            if (app.getVersionStatus() > userBean.getVersionStatus()) {
                Navigator.showTip(getContext(), "该功能仅限" + app.getVerStaName() + "使用", "联系客服");
            } else {
                Intent intent1 = new Intent(getContext(), WebViewActivity.class);
                intent1.putExtra("title", app.getApplicationName());
                if ("h5".equals(app.getMemo()) || "experience".equals(app.getMemo())) {
                    String token = SpUtils.getString("TOKEN", "");
                    intent1.putExtra("url", app.getUrl() + "?token=" + token + "&height=" + AndroidBarUtils.getStatusBarHeight(getActivity()));
                    intent1.putExtra("hasNav", false);
                    if ("experience".equals(app.getMemo())) {
                        intent1.putExtra("openStore", true);
                    }
                } else if ("taobao".equals(app.getMemo())) {
                    intent1.putExtra("hasNav", true);
                    intent1.putExtra("url", app.getUrl());
                } else {
                    intent1.putExtra("hasNav", true);
                    intent1.putExtra("url", app.getUrl());
                }

                startActivity(intent1);
            }
        }
    }

    public float completedCount = 0;

    public CouponDialog couponDialog = null;


    public void showCouponDialog() {
        if (couponDialog == null) {
            couponDialog = new CouponDialog(getContext(), "请联系客服领取优惠券码", "联系客服", "立即领取", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChatLauncher.launch(getContext());
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), CouponActivity.class));
                }
            });
        }
        couponDialog.show();
    }

    public void updateProgress(List<ProgressEntity.ProgressBean> list) {
        if (list != null && list.size() != 0) {
            completedCount = 0;
            for (ProgressEntity.ProgressBean item : list) {
                if ("2".equals(item.getProcessType())) {
                    completedCount++;
                }
            }

            int progress = (int) (completedCount / (float) list.size() * 100);
            tvProgress.setText(progress + "%");
        }
    }

    public void openLiveApp() {
        handleAppClick(liveApp);
    }

    public void openWelfareApp() {
        handleAppClick(welfareApp);
    }

    public void finishRefresh() {
        swipeToLoadLayout.b();
        swipeToLoadLayout.b(1000);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    public void checkCallPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (l.a.a.b_2.a(activity, perms)) {
                //有权限，直接拨打电话
                callCustomerService();
            } else {
                //没有权限，申请权限
                l.a.a.b_2.a(this, "需要授权拨号功能，以便联系客服！", 10000, perms);
            }
        } else {
            callCustomerService();
        }
    }

    @SuppressLint("MissingPermission")
    public final void callCustomerService() {
        //获取客服电话
        String configInfo = SpUtils.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            p.a("未找到客服电话");
        } else {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean listBean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            if (listBean.getServePhoneOne() != null && !TextUtils.isEmpty(listBean.getServePhoneOne().getDictionaryValue())) {
                d.d.a.a.i_2.a(listBean.getServePhoneOne().getDictionaryValue());
            } else if (listBean.getServePhoneTwo() != null && !TextUtils.isEmpty(listBean.getServePhoneTwo().getDictionaryValue())) {
                d.d.a.a.i_2.a(listBean.getServePhoneTwo().getDictionaryValue());
            }
        }
    }

    public void refreshUnreadCount() {
        int id = SpUtils.getInt("USER_ID", 0);
        presenter.loadUnreadCount(id);
    }

    public void updateBadge(CommonEntity.CommonBody body) {
        try {
            if (body.getCount() > 0) {
                badge.a("" + body.getCount());
            } else {
                badge.a(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
        OnFragmentInteractionListener listener = (OnFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        j.b.a.c_2.d().b(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        j.b.a.c_2.d().c(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnreadCount();
    }

    @Override
    public void b(int requestCode, List<String> perms) {
        callCustomerService();
    }

    @Override
    public void a(int requestCode, List<String> perms) {
        if (l.a.a.b_2.a(this, perms)) {
            new AppSettingsDialog.b_2(this).a().a();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            w.H();
        }
    }

    @j.b.a.m_2(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        int id = SpUtils.getInt("USER_ID", 0);
        presenter.loadUserInfo(id, 0);
    }

    public void openExperienceApp() {
        AppEntity.AppEntityBody.AppEntityBodyList experienceApi = null;
        for (AppEntity.AppEntityBody.AppEntityBodyList item : appList) {
            if ("experience".equals(item.getMemo())) {
                experienceApi = item;
                break;
            }
        }
        handleAppClick(experienceApi);
    }

    /**
     * 绑定应用列表
     * @param entity
     */
    public void bindAppList(AppEntity.AppEntityBody entity) {
        appList.clear();
        appList.addAll(entity.getList());
        if (appList == null || appList.size() == 0) {
            return;
        }

        if (appList.size() >= 8) {
            clTool.setVisibility(View.VISIBLE);
            toolList.clear();
            toolList.addAll(appList.subList(0, 6));
            toolAdapter.notifyDataSetChanged();

            openStoreApp = appList.get(6);
            messageApp = appList.get(7);

            if (appList.size() >= 9) {
                setUpShopApp = appList.get(8);
            }

            if (appList.size() >= 10) {
                mentorQueryApp = appList.get(9);
            }
            if (appList.size() >= 11) {
                liveApp = appList.get(10);
            }
            if (appList.size() >= 12) {
                welfareApp = appList.get(11);
            }

            if (liveApp == null) { //没找到直播APP
                mainActivity.imgStartLive.setVisibility(View.INVISIBLE);
            } else {
                mainActivity.imgStartLive.setVisibility(View.VISIBLE);
                c_2.a(this).a(AppConfig.getInstance().baseUrl + liveApp.getApplicationLogo()).a(mainActivity.imgStartLive);
            }

            if (welfareApp == null) { //没找到福利APP
                mainActivity.imgWelfare.setVisibility(View.INVISIBLE);
            } else {
                mainActivity.imgWelfare.setVisibility(View.VISIBLE);
                c_2.a(this).a(AppConfig.getInstance().baseUrl + welfareApp.getApplicationLogo()).a(mainActivity.imgWelfare);
            }

            tvOpenStore.setText(openStoreApp == null ? "模拟开店" : openStoreApp.getApplicationName());
            tvMessage.setText(messageApp == null ? "我要开店" : messageApp.getApplicationName());
            tvMentorQuery.setText(mentorQueryApp == null ? "导师查询" : mentorQueryApp.getApplicationName());
            tvSetUpShop.setText(setUpShopApp == null ? "开店" : setUpShopApp.getApplicationName());
        } else {
            clTool.setVisibility(View.GONE);
        }
    }

    public void bindBanners(List<BannerEntity.BannerBean> list) {
        banners.clear();
        banners.addAll(list);
        mBanner.setDatas(banners);
    }

    public void bindGoods(GoodsListEntity.GoodsListBean bean) {
        if (pageNumber == 1) {
            goodsList.clear();
        }
        if (bean != null && bean.getList().size() > 0) {
            goodsList.addAll(bean.getList());
            goodsAdapter.notifyDataSetChanged();
            pageNumber ++;
        }
    }

    public interface OnFragmentInteractionListener {
    }
}
