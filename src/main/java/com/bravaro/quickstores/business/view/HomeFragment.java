/*
 * Builds the home screen: a banner carousel, a horizontal strip of app shortcuts, a paged goods
 * grid, an autoplaying video, a message badge and shortcut buttons that open apps, chat, a phone
 * call or other screens. initView wires these views and asks the HomePresenter for banners, tools,
 * goods, user info and the unread count. The public bind*, update*, open* and finishRefresh
 * methods take loaded data and push it into the views. Cached JSON read through SpUtils
 * ("CONFIG_INFO", "USER_INFO", "TOKEN", "USER_ID") drives the configuration, access checks and
 * calls. pageNumber is state shared by first load, pull-to-refresh, load-more and bindGoods.
 */
package com.bravaro.quickstores.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import cn.jzvd.Jzvd;

import cn.jzvd.JzvdStd;
import cn.udesk.AndroidBarUtils;

import base.BaseFragment;
import adapter.AppIconAdapter;
import adapter.GoodsListAdapter;
import app.store.client.ui.navigation.Navigator;
import app.presenter.HomePresenter;
import app.store.client.config.AppConfig;
import app.store.client.utils.SpUtils;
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

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import q.rorbin.badgeview.Badge;

import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * Implements the EasyPermissions callbacks so the result of the CALL_PHONE request made in
 * checkCallPermission comes back to onPermissionsGranted or onPermissionsDenied.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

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
    /**
     * Adapter over toolList for rvTool; it is created in initToolView, so bindAppList must not run
     * before that.
     */
    public AppIconAdapter toolAdapter;
    /**
     * Holds the first six entries of appList once bindAppList receives at least eight apps.
     */
    public List<AppEntity.AppEntityBody.AppEntityBodyList> toolList;
    /**
     * Host activity cast in initView; applyConfig and bindAppList change its coupon, live and
     * welfare images, so the host is assumed to be a MainActivity.
     */
    public MainActivity mainActivity;

    //加载条目数
    public int loadCount = 10;
    /**
     * Backing list shared with goodsAdapter: bindGoods clears it for page 1 and appends for later
     * pages.
     */
    public List<GoodsBean> goodsList;
    /**
     * Adapter over goodsList for gvGoods, notified after each clear or append in bindGoods.
     */
    public GoodsListAdapter goodsAdapter;

    /**
     * Next goods page to request. It is reset to 1 on first load and on pull-to-refresh. bindGoods
     * advances it only when a non-empty page arrives, so load-more asks for the same page again
     * after an empty result.
     */
    public int pageNumber = 1;
    /**
     * Number of goods asked for per page, used for both first load and load-more.
     */
    public int pageSize = 4;
    /**
     * Created in initView and bound to ivMessage; updateBadge depends on it existing.
     */
    public Badge badge;


    /**
     * Creates the fragment with no arguments bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    /**
     * Sets up the whole screen once the view exists. Each init method starts its own load through
     * the presenter.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initView(View view) {
        AndroidBarUtils.setBarPaddingTop(activity, actionBar);
        // Must be assigned before initGoods, because initGoods calls applyConfig, which changes
        // mainActivity.imgCoupon.
        mainActivity = (MainActivity) getActivity();

        initBanner();
        initToolView();
        initGoods();
        // Badge drawn at the top-right of the message icon, using the app's font and badge colors.
        q.rorbin.badgeview.QBadgeView badgeView = new q.rorbin.badgeview.QBadgeView(activity);
        badgeView.bindTarget(ivMessage);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBadgeBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorFont));
        badgeView.setBadgeTextColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorBadge));
        badgeView.setBadgePadding(5.0F, true);
        badgeView.setGravityOffset(2f, -2f, true);
        badge = badgeView;

        // Defaults to 0 when no user id is stored; the value is still sent to the presenter.
        int id = SpUtils.getInt("USER_ID", 0);
        presenter.loadUserInfo(id, 0);
        // Unread count is fetched here and again on every onResume.
        refreshUnreadCount();

        greetUnapprovedUser();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Returns a fresh list of three fixed tag strings on each call for BaseFragment.
     */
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
        // An empty string means no configuration is cached, and then the whole method does
        // nothing, leaving the coupon image as it was.
        String json = SpUtils.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean listBean = gson.fromJson(json, ConfigEntity.ConfigListBean.class);
            if (listBean.getRefreshType() != null) {
                ConfigEntity.ConfigListBean.ConfigBean refreshType = listBean.getRefreshType();
                if (refreshType.getDictionaryValue() != null) {
                    // Refresh type "1" or "2" keeps the layout's default header. "3" installs a
                    // ClassicsHeader with no last-refresh time, no finish delay, the colorFont
                    // primary color and a white accent. "4" installs the same header without
                    // colors.
                    if (refreshType.getDictionaryValue().equals("1")) {
                    } else if (refreshType.getDictionaryValue().equals("2")) {
                    } else if (refreshType.getDictionaryValue().equals("3")) {
                        com.scwang.smart.refresh.header.ClassicsHeader classicsHeader = new com.scwang.smart.refresh.header.ClassicsHeader(activity);
                        classicsHeader.setEnableLastTime(false);
                        classicsHeader.setFinishDuration(0);
                        classicsHeader.setPrimaryColor(androidx.core.content.ContextCompat.getColor(activity, R.color.colorFont));
                        classicsHeader.setAccentColor(Color.WHITE);
                        swipeToLoadLayout.setRefreshHeader(classicsHeader);
                    } else if (refreshType.getDictionaryValue().equals("4")) {
                        com.scwang.smart.refresh.header.ClassicsHeader classicsHeader = new com.scwang.smart.refresh.header.ClassicsHeader(activity);
                        classicsHeader.setEnableLastTime(false);
                        classicsHeader.setFinishDuration(0);
                        swipeToLoadLayout.setRefreshHeader(classicsHeader);
                    }
                }
            }
            if (listBean != null && listBean.getVideoUrl() != null) {
                // The video URL is the player's source and also goes to Glide for the poster
                // image, and then playback starts at once.
                jzvdStd.setUp(listBean.getVideoUrl().getDictionaryValue(), "");
                Glide.with(this).load(listBean.getVideoUrl().getDictionaryValue()).into(jzvdStd.posterImageView);
                jzvdStd.startVideo();
            }

            // The coupon icon URL is baseUrl plus the relative iconUrl. With no entry the image is
            // set INVISIBLE, so it keeps its layout space.
            if (listBean != null && listBean.getCouponEntrance() != null) { //优惠券图片入口
                mainActivity.imgCoupon.setVisibility(View.VISIBLE);
                Glide.with(this).load(AppConfig.getInstance().baseUrl + listBean.getCouponEntrance().getIconUrl()).into(mainActivity.imgCoupon);
            } else {
                mainActivity.imgCoupon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Applies the cached config first, then builds the goods grid and refresh listeners, and loads
     * page 1.
     */
    public final void initGoods() {
        applyConfig();
        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsListAdapter(activity, goodsList, R.layout.item_home_goods, true);
        gvGoods.setAdapter(goodsAdapter);

        gvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes goodsList directly, which matches the adapter
                // because both share the same list.
                GoodsBean bean = goodsList.get(position);
                //跳转至商品详情
                Intent intent = new Intent(activity, GoodsDetailActivity.class);
                intent.putExtra("GOODS_ID", bean.getId());
                startActivity(intent);
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Reset before loadGoods so bindGoods treats the reply as page 1 and drops old
                // goods. The same refresh also reloads banners, the app list (loadCount of 10) and
                // tools.
                pageNumber = 1;
                presenter.loadBanners();
                presenter.loadList(loadCount);
                presenter.loadGoods(pageNumber, "", pageSize);
                presenter.loadTools();
            }
        });

        swipeToLoadLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Requests whatever pageNumber is now. bindGoods has already moved it past the
                // last filled page.
                presenter.loadGoods(pageNumber, "", pageSize);
            }
        });

        //第一次加载
        pageNumber = 1;
        // First load passes an empty string as the second argument and pageSize 4.
        presenter.loadGoods(pageNumber, "", pageSize);
    }

    /**
     * List shared with the banner adapter; bindBanners changes it in place and the click handler
     * indexes it by position.
     */
    public List<BannerEntity.BannerBean> banners = new ArrayList<>();

    public final void initBanner() {
        mBanner.setAdapter(new BannerImageAdapter<BannerEntity.BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerEntity.BannerBean data, int position, int size) {

                // Image URL is baseUrl plus the relative imgUrl. ic_empty shows both while loading
                // and on failure.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(holder.itemView).load(AppConfig.getInstance().baseUrl + data.getImgUrl())
                        .placeholder(R.mipmap.ic_empty).error(R.mipmap.ic_empty);
                builder.into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getContext()));
        // Indicator sizes are converted from dp, and the banner auto-advances every 5000 ms.
        mBanner.setIndicatorSelectedWidth((int) BannerUtils.dp2px(12));
        mBanner.setIndicatorSpace((int) BannerUtils.dp2px(4));
        mBanner.setLoopTime(5000);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // A click opens a WebViewActivity only when the banner has a non-empty linkUrl
                // that does not start with "###". For example, a banner whose link is "###" stays
                // inert.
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

        // Banners are filled later through bindBanners.
        presenter.loadBanners();
    }

    /**
     * Sets up rvTool as a horizontal list with nested scrolling disabled.
     */
    public final void initToolView() {
        toolList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTool.setLayoutManager(linearLayoutManager);
        rvTool.setNestedScrollingEnabled(false);
        toolAdapter = new AppIconAdapter(R.layout.item_home_tool, toolList);
        toolAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tapped tool goes through the shared dispatch in handleAppClick.
                AppEntity.AppEntityBody.AppEntityBodyList app = toolList.get(position);
                //开始打开APP
                handleAppClick(app);
            }
        });
        rvTool.setAdapter(toolAdapter);
        presenter.loadTools();
    }

    /**
     * ButterKnife-injected views from fragment_home, looked up by id.
     */
    @BindView(R.id.actionBar)
    public RelativeLayout actionBar;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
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
    @BindView(R.id.banner)
    public Banner mBanner;
    /**
     * Video player started by applyConfig and released by onHiddenChanged.
     */
    @BindView(R.id.jzvdStd)
    public JzvdStd jzvdStd;

    /**
     * Reads the cached user JSON. Only when getIsApprove() is 0 does it wait one second on a
     * timer, then, on the main thread, open chat with a preset greeting and store IS_SHOWN_DIALLOG
     * as true. With no cached user, nothing happens.
     */
    public final void greetUnapprovedUser() {
        String user = SpUtils.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(user)) {
            Gson gson = new Gson();
            UserEntity.UserBean userBean = gson.fromJson(user, UserEntity.UserBean.class);
            if (userBean.getIsApprove() == 0) {
                Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
        // Shortcut rows pass their app fields to handleAppClick. Those fields stay null until
        // bindAppList fills them, and a null field makes the tap do nothing. llSuggest goes
        // through the call-permission check. tvNoob and tvSchool pick a course tab on MainActivity
        // with true or false.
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

    /**
     * Forwards to the static dispatcher with this fragment's activity.
     */
    public final void handleAppClick(AppEntity.AppEntityBody.AppEntityBodyList app) {
        handleAppClick(activity, app);
    }

    //按应用类型打开应用，首页与全部应用（AppListActivity）共用
    public static void handleAppClick(Activity context, AppEntity.AppEntityBody.AppEntityBodyList app) {
        if (app == null) {
            return;
        }
        if ("tool".equals(app.getMemo())) {
            Intent intent = new Intent(context, AppListActivity.class);
            context.startActivity(intent);
        } else if ("message".equals(app.getMemo())) {
            ChatLauncher.launch(context);
        } else {
            String user = SpUtils.getString("USER_INFO", "");
            Gson gson = new Gson();
            // Gson returns null for empty input, so with no cached user the tap is silently
            // ignored.
            UserEntity.UserBean userBean = gson.fromJson(user, UserEntity.UserBean.class);
            if (userBean == null) { //用户信息尚未加载
                return;
            }
            if (app.getVersionStatus() > userBean.getVersionStatus()) {
                Navigator.showTip(context, "该功能仅限" + app.getVerStaName() + "使用", "联系客服");
            } else {
                Intent intent1 = new Intent(context, WebViewActivity.class);
                intent1.putExtra("title", app.getApplicationName());
                // "h5" and "experience" pages get the token and the status bar height appended as
                // a query, with no native nav bar. For example, url "a", token "t" and height 24
                // give "a?token=t&height=24". "experience" also sets openStore.
                if ("h5".equals(app.getMemo()) || "experience".equals(app.getMemo())) {
                    String token = SpUtils.getString("TOKEN", "");
                    intent1.putExtra("url", app.getUrl() + "?token=" + token + "&height=" + AndroidBarUtils.getStatusBarHeight(context));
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

                context.startActivity(intent1);
            }
        }
    }

    /**
     * Kept as a float so the ratio in updateProgress uses floating-point division.
     */
    public float completedCount = 0;

    /**
     * Built on first use in showCouponDialog and reused after that.
     */
    public CouponDialog couponDialog = null;


    /**
     * Creates the dialog once, then shows it. The first listener launches chat and the second
     * opens CouponActivity.
     */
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

    /**
     * Percentage of items whose processType is "2", cut down to a whole number. For example, 3 of
     * 7 gives 3/7*100 = 42.857, shown as "42%". A null or empty list leaves the earlier text.
     */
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

    /**
     * Does nothing unless bindAppList received at least 11 apps, since liveApp stays null
     * otherwise.
     */
    public void openLiveApp() {
        handleAppClick(liveApp);
    }

    /**
     * Does nothing unless bindAppList received at least 12 apps.
     */
    public void openWelfareApp() {
        handleAppClick(welfareApp);
    }

    /**
     * Ends both load-more and refresh; the refresh header closes after a 1000 ms delay.
     */
    public void finishRefresh() {
        swipeToLoadLayout.finishLoadMore();
        swipeToLoadLayout.finishRefresh(1000);
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * Below Android M, permissions are granted at install, so the call goes straight through.
     * Otherwise the method either calls at once or requests CALL_PHONE with request code 10000,
     * and the answer comes back through the permission callbacks.
     */
    public void checkCallPermission() {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(activity, perms)) {
                //有权限，直接拨打电话
                callCustomerService();
            } else {
                //没有权限，申请权限
                pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "需要授权拨号功能，以便联系客服！", 10000, perms);
            }
        } else {
            callCustomerService();
        }
    }

    /**
     * Dials the first service phone if it is set, else the second. If neither is set nothing
     * happens, and if no config is cached a toast is shown.
     */
    @SuppressLint("MissingPermission")
    public final void callCustomerService() {
        //获取客服电话
        String configInfo = SpUtils.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configInfo)) {
            ToastUtils.showLong("未找到客服电话");
        } else {
            Gson gson = new Gson();
            ConfigEntity.ConfigListBean listBean = gson.fromJson(configInfo, ConfigEntity.ConfigListBean.class);
            if (listBean.getServePhoneOne() != null && !TextUtils.isEmpty(listBean.getServePhoneOne().getDictionaryValue())) {
                com.blankj.utilcode.util.PhoneUtils.call(listBean.getServePhoneOne().getDictionaryValue());
            } else if (listBean.getServePhoneTwo() != null && !TextUtils.isEmpty(listBean.getServePhoneTwo().getDictionaryValue())) {
                com.blankj.utilcode.util.PhoneUtils.call(listBean.getServePhoneTwo().getDictionaryValue());
            }
        }
    }

    public void refreshUnreadCount() {
        int id = SpUtils.getInt("USER_ID", 0);
        // Uses the stored user id, 0 if none; the result lands in updateBadge.
        presenter.loadUnreadCount(id);
    }

    /**
     * A positive count shows as badge text; zero or below hides the badge without animation. Any
     * exception, such as a null body or a badge not created yet, is caught and ignored.
     */
    public void updateBadge(CommonEntity.CommonBody body) {
        try {
            if (body.getCount() > 0) {
                badge.setBadgeText("" + body.getCount());
            } else {
                badge.hide(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the marker interface, or attaching fails with a
        // RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate and unregistered in onDestroy, so UserEvent delivery spans the
        // whole fragment lifetime.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the fragment comes back to the foreground.
        refreshUnreadCount();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant leads straight to the call; the request code is not checked.
        callCustomerService();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial opens the app settings dialog; an ordinary denial does nothing.
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding stops every Jzvd player. Showing the fragment again does not restart the video.
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // A UserEvent reloads user info on the main thread, the same way initView does.
        int id = SpUtils.getInt("USER_ID", 0);
        presenter.loadUserInfo(id, 0);
    }

    public void openExperienceApp() {
        // Picks the first app whose memo is "experience". With none found, the null is ignored by
        // handleAppClick.
        AppEntity.AppEntityBody.AppEntityBodyList experienceApp = null;
        for (AppEntity.AppEntityBody.AppEntityBodyList item : appList) {
            if ("experience".equals(item.getMemo())) {
                experienceApp = item;
                break;
            }
        }
        handleAppClick(experienceApp);
    }

    /**
     * 绑定应用列表
     * @param entity
     */
    public void bindAppList(AppEntity.AppEntityBody entity) {
        // Fixed positions: 0–5 become tools, 6 open store, 7 message, 8 set-up shop, 9 mentor
        // query, 10 live and 11 welfare. For example, 10 apps fill everything up to mentor query,
        // and the live and welfare images are hidden. Fewer than 8 apps hide clTool and leave the
        // earlier fields as they were.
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
            // Clears the optional slots so a shorter list does not keep apps from an earlier,
            // longer one.
            setUpShopApp = mentorQueryApp = liveApp = welfareApp = null;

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
                Glide.with(this).load(AppConfig.getInstance().baseUrl + liveApp.getApplicationLogo()).into(mainActivity.imgStartLive);
            }

            if (welfareApp == null) { //没找到福利APP
                mainActivity.imgWelfare.setVisibility(View.INVISIBLE);
            } else {
                mainActivity.imgWelfare.setVisibility(View.VISIBLE);
                Glide.with(this).load(AppConfig.getInstance().baseUrl + welfareApp.getApplicationLogo()).into(mainActivity.imgWelfare);
            }

            // Null slots fall back to fixed default labels.
            tvOpenStore.setText(openStoreApp == null ? "模拟开店" : openStoreApp.getApplicationName());
            tvMessage.setText(messageApp == null ? "我要开店" : messageApp.getApplicationName());
            tvMentorQuery.setText(mentorQueryApp == null ? "导师查询" : mentorQueryApp.getApplicationName());
            tvSetUpShop.setText(setUpShopApp == null ? "开店" : setUpShopApp.getApplicationName());
        } else {
            clTool.setVisibility(View.GONE);
        }
    }

    /**
     * Refills the shared banners list in place, then hands it to the banner.
     */
    public void bindBanners(List<BannerEntity.BannerBean> list) {
        banners.clear();
        banners.addAll(list);
        mBanner.setDatas(banners);
    }

    /**
     * Page 1 clears the grid first. A non-empty page is appended and advances pageNumber, for
     * example from 2 to 3 after four goods arrive. An empty page changes nothing else.
     */
    public void bindGoods(GoodsListEntity.GoodsListBean bean) {
        if (pageNumber == 1) {
            goodsList.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        if (bean != null && bean.getList().size() > 0) {
            goodsList.addAll(bean.getList());
            goodsAdapter.notifyDataSetChanged();
            pageNumber ++;
        }
    }

    /**
     * Marker interface with no methods; onAttach requires the host to implement it.
     */
    public interface OnFragmentInteractionListener {
    }
}
