package com.bravaro.quickstores.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.preview.PreviewActivity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.network.entity.CouponEntity;
import com.bravaro.quickstores.network.entity.MyMenusEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.bravaro.quickstores.service.MessageService;
import com.bravaro.quickstores.view.ObservableScrollView;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.app.support.chat.ChatLauncher;
import base.BaseFragment;
import adapter.ToolsMenuAdapter;
import app.store.client.ui.navigation.Navigator;
import app.presenter.MyPresenter;
import app.store.client.config.AppConfig;
import com.common.app.widget.SpaceItemDecoration;
import app.main.store.util.AccountUtils;
import app.store.client.utils.SpUtils;
import app.main.store.util.event.LoginEvent;
import app.main.store.util.event.ReloadEvent;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MyFragment extends BaseFragment<MyPresenter> implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.ll_upgrade)
    public LinearLayout llUpgrade;
    @BindView(R.id.tv_version_type)
    public TextView tvVersionType;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;

    @BindView(R.id.riv_avatar)
    public RoundedImageView rivAvatar;
    @BindView(R.id.rv_menus)
    public RecyclerView rvMenus;
    @BindView(R.id.swipeToLoadLayout)
    public SmartRefreshLayout swipeToLoadLayout;

    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.nav_bg)
    public View navBg;
    @BindView(R.id.swipe_target)
    public ObservableScrollView swipe_target;
    @BindView(R.id.tv_store_status)
    public TextView tvStoreStatus;
    @BindView(R.id.tv_complaint_phone)
    public TextView tvComplaintPhone;
    @BindView(R.id.iv_right1)
    public ImageView ivRight1;
    @BindView(R.id.llCoupon)
    public ConstraintLayout clayoutCoupon;
    @BindView(R.id.tv_coupon)
    public TextView tvCoupon;

    @BindView(R.id.action_bar)
    public RelativeLayout actionBar;

    public UserEntity.UserBean user;
    public ConfigEntity.ConfigListBean config;
    public Badge badgeView;
    public List<MyMenusEntity.MyMenusBean> menus;
    public ToolsMenuAdapter menuAdapter;
    public float scrollThreshold;

    public MyFragment() {
        // Required empty public constructor
    }

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> requestTags = new ArrayList<>();
        requestTags.add("MY_FRAGMENT_GET_MENUS");
        requestTags.add("MY_FRAGMENT_GET_USER_INFO");

        return requestTags;
    }


    @Override
    public void initView(View view) {

        tvTitle.setVisibility(View.GONE);
        ivLeft.setImageResource(R.mipmap.ic_notice);
        ivRight.setImageResource(R.mipmap.ic_settings);
        ivRight1.setVisibility(View.VISIBLE);
        ivRight1.setImageResource(R.mipmap.icon_refresh);

        setupRefresh();
        setupMenus();

        loadConfig();

        presenter.requestUserInfo();
        loadCoupon();

        QBadgeView badge = new QBadgeView(activity);
        badge.bindTarget(ivLeft);
        badge.setBadgeGravity(Gravity.TOP | Gravity.START);
        badge.setBadgeBackgroundColor(ContextCompat.getColor(activity, R.color.colorFont));
        badge.setBadgeTextColor(ContextCompat.getColor(activity, R.color.colorBadge));
        badge.setBadgePadding(5, true);
        badgeView = badge;
        onHiddenChanged(false);


        scrollThreshold = ConvertUtils.dp2px(100);
        swipe_target.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y > scrollThreshold) {

                    navBg.setAlpha(1F);

                } else if (y <= scrollThreshold) {

                    float scale = (float) y / scrollThreshold;
                    navBg.setAlpha(scale);
                }

            }

        });
    }

    public final void setupMenus() {
        menus = new ArrayList<>();
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        rvMenus.setLayoutManager(layoutManager);
        rvMenus.setNestedScrollingEnabled(false);
        rvMenus.addItemDecoration(new SpaceItemDecoration() {
            @Override
            public Spacing getSpacing(int pos) {
                Spacing offset = new SimpleSpacing();
                int spanCount = layoutManager.getSpanCount();
                if ((pos / spanCount) != 0) {
                    offset.bottom = getContext().getResources().getDimensionPixelSize(R.dimen.dp_26);
                }

                return offset;
            }
        });
        menuAdapter = new ToolsMenuAdapter(R.layout.item_mine_category, menus);
        menuAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMenusEntity.MyMenusBean menusBean = (MyMenusEntity.MyMenusBean) adapter.getItem(position);
                if (user != null) {
                    if (user.getIsApprove() == 0) {
                        Navigator.navigate(activity, 1, true);
                        return;
                    }
                }
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", menusBean.getLinkUrl());
                intent.putExtra("title", menusBean.getToolTitle());
                startActivity(intent);
            }
        });
        rvMenus.setAdapter(menuAdapter);

        presenter.requestMenus();
    }

    public final void setupRefresh() {
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.requestMenus();
                presenter.requestUserInfo();
            }
        });

        swipeToLoadLayout.setEnableLoadMore(false);

    }

    public final void loadConfig() {
        String json = SpUtils.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(json)) {
            config = new Gson().fromJson(json, ConfigEntity.ConfigListBean.class);
            if (config != null) {
                if (config.getComplainPhone() != null
                        && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                    tvComplaintPhone.setText(config.getComplainPhone().getDictionaryValue());

                } else {
                    tvComplaintPhone.setText("");
                }

                if (config.getShowUpgrade() != null){
                    String showUpgrade = config.getShowUpgrade().getDictionaryValue();
                    llUpgrade.setVisibility(showUpgrade.equals("1")?View.VISIBLE:View.GONE);
                }
            }
        }
    }

    public final void loadUserInfo() {
        String userJson = SpUtils.getString("USER_INFO", "");
        if (!TextUtils.isEmpty(userJson)) {
            user = new Gson().fromJson(userJson, UserEntity.UserBean.class);
            if (user != null) {
                Glide.with(this).load(AppConfig.getInstance().baseUrl+user.getAvatar())
                        .placeholder(R.mipmap.icon_avatar)
                        .error(R.mipmap.icon_avatar)
                        .signature(new ObjectKey(System.currentTimeMillis()))
                        .dontAnimate()
                        .into(rivAvatar);
                String phoneNumber = user.getTelephone();
                String phoneNumberStr = TextUtils.isEmpty(phoneNumber) ? "***********" : phoneNumber;
                tvPhone.setText(phoneNumberStr);

                if (TextUtils.isEmpty(user.getUserName())) {
                    tvName.setText(getString(R.string.app_name));
                } else {
                    tvName.setText(user.getUserName());
                }

                tvStoreStatus.setText(user.getOpenStatus() == 0 ? "未开店" : "已开店");
                tvStoreStatus.setTextColor(user.getOpenStatus() == 0 ? ContextCompat.getColor(activity, R.color.colorGray) : ContextCompat.getColor(activity, R.color.colorFont));
                String versionType = user.getVersionStatus() == 0 ? "体验版" : (user.getVersionStatus() == 1 ? "创业版" : (user.getVersionStatus() == 2 ? "精英版" : (user.getVersionStatus() == 3 ? "旗舰版" : "---")));
                tvVersionType.setText(versionType);
                tvVersionType.setTextColor(user.getVersionStatus() == 0 ? ContextCompat.getColor(activity, R.color.colorGray) : ContextCompat.getColor(activity, R.color.colorFont));
            }
        }
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReloadEvent event) {
        presenter.requestUserInfo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        ToastUtils.showLong("已授权拨打电话");
    }

    public String phonePermissions[] = {Manifest.permission.CALL_PHONE};

    @SuppressLint("MissingPermission")
    public void callComplaintPhone() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(activity, phonePermissions)) {
                if (config != null && config.getComplainPhone() != null && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                    PhoneUtils.call(config.getComplainPhone().getDictionaryValue());

                }
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(this,"需要授权拨号功能，以便拨打投诉电话！", 10000, phonePermissions);
            }
        } else {
            if (config != null && config.getComplainPhone() != null && !TextUtils.isEmpty(config.getComplainPhone().getDictionaryValue())) {
                PhoneUtils.call(config.getComplainPhone().getDictionaryValue());

            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10012) {
            if (resultCode == Activity.RESULT_OK) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {

        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick({R.id.ll_tools_box, R.id.ll_popularize, R.id.iv_left, R.id.ll_complaint, R.id.riv_avatar, R.id.tv_name, R.id.tv_phone, R.id.iv_right
            , R.id.ll_about_us, R.id.tv_btn_contact_us, R.id.tv_btn_logout, R.id.ll_upgrade, R.id.iv_right1, R.id.llCoupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转到消息提醒
            case R.id.iv_left:
                ChatLauncher.launch(activity);
                break;
            //点击拨打投诉电话
            case R.id.ll_complaint:
                callComplaintPhone();
                break;
            case R.id.ll_tools_box:
                startActivity(new Intent(activity, AppListActivity.class));
                break;
            case R.id.ll_popularize:
                Intent _intent = new Intent(activity, WebViewActivity.class);
                _intent.putExtra("url", AppConfig.getInstance().h5BaseUrl + "#/information");
                _intent.putExtra("hasNav", false);
                startActivity(_intent);
                break;
            case R.id.riv_avatar:
                if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                    Intent intent = new Intent(activity, PreviewActivity.class);
                    intent.putExtra("IMAGE_PREVIEW", AppConfig.getInstance().baseUrl + user.getAvatar());
                    startActivity(intent);
                }

                break;
            case R.id.tv_name:
            case R.id.tv_phone:
                startActivityForResult(new Intent(activity, UserInfoActivity.class), 10012);
                break;
            case R.id.iv_right1:
                swipe_target.scrollTo(0, 0);
                swipeToLoadLayout.autoRefresh();
                break;
            //跳转到设置界面

            case R.id.iv_right:
                startActivityForResult(new Intent(activity, SettingsActivity.class), 10012);
                break;
            case R.id.ll_about_us:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            //升级/开店
            case R.id.ll_upgrade:
                startActivity(new Intent(activity, PayTypeActivity.class));
                break;
            case R.id.tv_btn_contact_us:
                ChatLauncher.launch(activity);
                break;
            case R.id.tv_btn_logout:
                AccountUtils.logout(getActivity());
                break;
            case R.id.llCoupon: //优惠券列表
                startActivity(new Intent(getContext(), CouponActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {

            int unreadMsgsCount = MessageService.getUnreadCount();
            if (unreadMsgsCount > 0) {
                badgeView.setBadgeText(unreadMsgsCount + "");
            } else {
                badgeView.hide(false);
            }
        }
    }

    public interface OnFragmentInteractionListener {

    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        int unreadMsgsCount = MessageService.getUnreadCount();
        if (isVisibleToUser && unreadMsgsCount > 0) {
            badgeView.setBadgeText(unreadMsgsCount + "");
        } else {
            badgeView.hide(true);
        }
    }

    /**
     * 初始化优惠券布局
     */
    public void showCoupon(CouponEntity.CouponDataEntity entity){
        if(entity == null){
            clayoutCoupon.setVisibility(View.GONE);
        }else{
            clayoutCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(entity.getMoney()+"元");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        loadCoupon();
    }

    public final void loadCoupon(){
        if(NimUIKit.getAccount() == null || NimUIKit.getAccount().length()==0 ){
            clayoutCoupon.setVisibility(View.GONE);
        }else {
            presenter.requestCoupon("",NimUIKit.getAccount());
        }

    }

    public void updateUser(UserEntity.UserBean user) {
        if (user == null) {
            return;
        }
        this.user = user;
        SpUtils.putString("USER_INFO", new Gson().toJson(this.user));
        loadUserInfo();
    }

    public void updateMenus(List<MyMenusEntity.MyMenusBean> menusList) {
        menus.clear();
        menus.addAll(menusList);
        menuAdapter.notifyDataSetChanged();
    }

    public void finishRefresh() {
        swipeToLoadLayout.finishRefresh();
    }
}
