/*
 * Runs the app's main screen: a bottom tab bar that swaps four fragments inside one container,
 * floating shortcut buttons that forward to the home fragment, and a complaint icon that dials a
 * support number read from cached configuration. initView starts MessageService and registers one
 * receiver for two local broadcast actions that set or clear the unread flag on the fragments
 * created so far. It then selects the home tab by simulating a click, offers a notification prompt
 * when JPush reports notifications off, and applies the cached config. Each fragment is created on
 * its tab's first click and after that only hidden and shown, so the fragment fields and the
 * fragments list fill in the order tabs are first visited. onCreate and onDestroy register and
 * remove the IM message observer as a pair.
 */
package com.bravaro.quickstores.business.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import cn.jpush.android.api.JPushInterface;
import cn.udesk.AndroidBarUtils;

import com.bumptech.glide.Glide;
import com.bravaro.quickstores.R;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.service.MessageService;
import com.bravaro.quickstores.view.DragFloatActionButton;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import base.BaseActivity;
import base.BaseFragment;
import app.store.client.config.AppConfig;
import app.presenter.MainPresenter;
import app.store.client.utils.SpUtils;
import com.app.support.chat.ChatLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity<MainPresenter>
        implements HomeFragment.OnFragmentInteractionListener, SourceFragment.OnFragmentInteractionListener,
        CourseFragment.OnFragmentInteractionListener, MyFragment.OnFragmentInteractionListener,
        EasyPermissions.PermissionCallbacks,
        View.OnClickListener, DragFloatActionButton.OnImageClickListener {
    /**
     * Set by the first back press in handleExit and cleared on a Timer thread 2000 ms later; a
     * second press while it is still true ends the app.
     */
    public boolean exitPending = false;
    @BindView(R.id.iv_btn_custom_service)
    public DragFloatActionButton iv_btn_custom_service;
    @BindView(R.id.ivComplaint)
    public ImageView ivComplaint;
    @BindView(R.id.rbHome)
    public RadioButton rbHome;
    @BindView(R.id.rbSource)
    public RadioButton rbSource;
    @BindView(R.id.btnExperience)
    public Button btnExperience;
    @BindView(R.id.rbTool)
    public RadioButton rbTool;
    @BindView(R.id.rbMine)
    public RadioButton rbMine;
    @BindView(R.id.imgStartLive)
    public DragFloatActionButton imgStartLive;
    @BindView(R.id.imgCoupon)
    public DragFloatActionButton imgCoupon;
    @BindView(R.id.imgWelfare)
    public DragFloatActionButton imgWelfare;
    /**
     * Each tab fragment stays null until its tab is first clicked in onClick; the null checks in
     * onClick and onImageClick depend on this.
     */
    public HomeFragment homeFragment;
    public SourceFragment sourceFragment;
    public CourseFragment courseFragment;
    public MyFragment myFragment;
    /**
     * Fragments created so far, in the order their tabs were first opened; MessageStatusReceiver
     * walks this list, and clearFragments replaces it with a new empty list.
     */
    public List<BaseFragment> fragments;
    /**
     * Both are kept so that onDestroy can unregister the receiver and stop the service that
     * initView started.
     */
    public MessageStatusReceiver messageReceiver;
    public Intent serviceIntent;

    @OnClick({R.id.ivComplaint})
    public void btnClick(View v) {
        // Only the complaint icon is bound to this handler, so the switch has a single case.
        switch (v.getId()) {
            case R.id.ivComplaint:
                // 客服热线
                onComplaintClick();
                break;
        }
    }

    @Override
    public ArrayList<String> getRequestTags() {
        ArrayList<String> tags = new ArrayList<>();
        tags.add("MAIN_ACTIVITY_GET_AREA");

        return tags;
    }

    /**
     * Prefers the first serve phone and falls back to the second only when the first is missing or
     * has an empty value; when both are absent nothing is dialed and no message is shown. Callers
     * reach it only after CALL_PHONE is held or has just been granted.
     */
    @SuppressLint("MissingPermission")
    public final void callCustomerService() {
        // With no cached config this calls ToastUtils.showLong and returns without dialing.
        String configJson = SpUtils.getString("CONFIG_INFO", "");
        if (TextUtils.isEmpty(configJson)) {
            ToastUtils.showLong("未找到客服电话");
            return;
        }
        ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(configJson, ConfigEntity.ConfigListBean.class);
        if (configListBean.getServePhoneOne() != null && !TextUtils.isEmpty(configListBean.getServePhoneOne().getDictionaryValue())) {
            PhoneUtils.call(configListBean.getServePhoneOne().getDictionaryValue());
        } else if (configListBean.getServePhoneTwo() != null && !TextUtils.isEmpty(configListBean.getServePhoneTwo().getDictionaryValue())) {
            PhoneUtils.call(configListBean.getServePhoneTwo().getDictionaryValue());
        }
    }

    public void onComplaintClick() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // Below API 23 permissions are granted at install time, so the call is placed directly;
        // from API 23 on, CALL_PHONE is checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                callCustomerService();
            } else {
                // The result arrives in onPermissionsGranted, which dials, or in onPermissionsDenied.
                EasyPermissions.requestPermissions(this, "需要授权拨号功能，以便联系客服！",
                        10000, permissions);
            }
        } else {
            callCustomerService();
        }
    }

    /**
     * 获取系统配置，成功后缓存并显示入口
     */
    public void loadConfig() {
        presenter.loadConfig();
    }

    /**
     * 初始化配置信息
     */
    public final void initConfig() {
        // With no cached config this does nothing, and both icons keep whatever the layout gives
        // them. Otherwise the complaint icon loads baseUrl joined to the entry's icon path, with a
        // bundled fallback image when loading fails, and the service button is shown only when a
        // service entry exists.
        String configJson = SpUtils.getString("CONFIG_INFO", "");
        if (!TextUtils.isEmpty(configJson)) {
            ConfigEntity.ConfigListBean configListBean = new Gson().fromJson(configJson, ConfigEntity.ConfigListBean.class);
            if (configListBean != null && configListBean.getComplaintEntrance() != null) {
                Glide.with(this)
                        .load(AppConfig.getInstance().baseUrl + configListBean.getComplaintEntrance().getIconUrl())
                        .placeholder(R.mipmap.ic_empty)
                        .error(R.mipmap.ic_empty)
                        .into(ivComplaint);
            } else {
                ivComplaint.setImageResource(R.mipmap.ic_complaint);
            }

            if (configListBean != null && configListBean.getServiceEntrance() != null) {
                iv_btn_custom_service.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(AppConfig.getInstance().baseUrl + configListBean.getServiceEntrance().getIconUrl())
                        .into(iv_btn_custom_service);
            } else {
                // INVISIBLE hides the button but keeps its space in the layout.
                iv_btn_custom_service.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        AndroidBarUtils.setBarTranslucent(this);
        // Starts with an empty fragments list, before any tab click adds to it.
        clearFragments();

        serviceIntent = new Intent(this, MessageService.class);
        startService(serviceIntent);

        // 消息广播监听
        messageReceiver = new MessageStatusReceiver();
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(messageReceiver, new IntentFilter("com.example.action.UNCHECK_MESSAGE_ACTION"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(messageReceiver, new IntentFilter("com.example.action.CLEAR_UNCHECK_MESSAGE_ACTION"));

        presenter.init(this);

        // Config is requested only when nothing is cached, so an existing cached copy is not
        // refreshed here; initConfig at the end of this method reads the cache as it stands at
        // that moment.
        if (TextUtils.isEmpty(SpUtils.getString("CONFIG_INFO", ""))) {
            loadConfig();
        }

        rbHome.setOnClickListener(this);
        rbSource.setOnClickListener(this);
        btnExperience.setOnClickListener(this);
        rbTool.setOnClickListener(this);
        rbMine.setOnClickListener(this);
        // The casts pick the setOnClickListener overload that takes an OnImageClickListener, which
        // sends these clicks to onImageClick instead of onClick.
        imgWelfare.setOnClickListener((DragFloatActionButton.OnImageClickListener) this);
        imgStartLive.setOnClickListener((DragFloatActionButton.OnImageClickListener) this);
        imgCoupon.setOnClickListener((DragFloatActionButton.OnImageClickListener) this);
        iv_btn_custom_service.setOnClickListener((DragFloatActionButton.OnImageClickListener) this);

        // The simulated tap makes onClick create and show the home fragment and the floating
        // buttons; it has to come after the listeners above are set.
        rbHome.performClick();

        // 通知状态检测
        int isNotificationEnabled = JPushInterface.isNotificationEnabled(this);

        // Any value other than 1 shows the prompt; its OK button opens the app's notification
        // settings and its cancel button does nothing.
        if (isNotificationEnabled != 1) {
            Dialog dialog = EasyAlertDialogHelper.createOkCancelDiolag(this, "",
                    "开启通知，第一时间收到最新推送", "立即开启", "暂不开启", false,
                    new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {
                        }

                        @Override
                        public void doOkAction() {
                            JPushInterface.goToAppNotificationSettings(MainActivity.this);
                        }
                    });
            dialog.show();
        }

        initConfig();
    }

    /**
     * 处理跳转类型
     *
     * @param type 0：默认，1：我的Tab，2：通知页面
     */
    public final void handleIntentType(int type) {
        // Type 0 and any other value fall through and do nothing.
        if (type == 1) {
            selectMineTab();
        } else if (type == 2) {
            startActivity(new Intent(this, MessageActivity.class));
        }
    }

    public final void handleExit() {
        // Example: a press at 0 s sets the flag and shows the toast; a press at 1.5 s finds it set
        // and exits; a press at 2.5 s finds it cleared and shows the toast again.
        if (!exitPending) {
            exitPending = true;
            ToastUtils.showShort("再按一次退出程序");
            // Each first press starts a new Timer, whose thread resets the flag after 2000 ms.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            // A second press inside the window finishes, then ends the process.
            finish();
            System.exit(0);
        }
    }

    public void selectMineTab() {
        rbMine.performClick();
    }

    /**
     * Gives fragments a new empty list and clears the list returned by getFragments(); the
     * committed transaction holds no operations.
     */
    public final void clearFragments() {
        fragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        fm.getFragments().clear();
        fragments.clear();
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the back press is consumed here.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The experience button returns before any fragment is hidden, so the current tab stays on
        // screen.
        if (v.getId() == R.id.btnExperience) {
            if (homeFragment != null) {
                homeFragment.openExperienceApp();
            }
            return;
        }

        // For the tab buttons, every existing fragment is hidden and then the chosen one is added
        // on first use or shown again, all in one transaction, so the swap commits together.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (homeFragment != null) {
            transaction.hide(homeFragment);
        }

        if (sourceFragment != null) {
            transaction.hide(sourceFragment);
        }

        if (courseFragment != null) {
            transaction.hide(courseFragment);
        }

        if (myFragment != null) {
            transaction.hide(myFragment);
        }

        switch (v.getId()) {
            case R.id.rbHome:
                // Only the home tab shows the three floating buttons, and only the tool tab
                // switches the bar to dark mode.
                setFloatButtonsVisible(true);
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    transaction.add(R.id.fl_container, homeFragment);
                    fragments.add(homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                AndroidBarUtils.setBarDarkMode(this, false);
                break;
            case R.id.rbSource:
                setFloatButtonsVisible(false);
                if (sourceFragment == null) {
                    sourceFragment = SourceFragment.newInstance();
                    transaction.add(R.id.fl_container, sourceFragment);
                    fragments.add(sourceFragment);
                } else {
                    transaction.show(sourceFragment);
                    // Selecting Source again after its first visit also asks it for page one;
                    // Home, Tool and Mine are only shown again.
                    sourceFragment.requestFirstPage();
                }
                AndroidBarUtils.setBarDarkMode(this, false);
                break;
            case R.id.rbTool:
                setFloatButtonsVisible(false);
                if (courseFragment == null) {
                    courseFragment = CourseFragment.newInstance();
                    transaction.add(R.id.fl_container, courseFragment);
                    fragments.add(courseFragment);
                } else {
                    transaction.show(courseFragment);
                }
                AndroidBarUtils.setBarDarkMode(this, true);
                break;
            case R.id.rbMine:
                setFloatButtonsVisible(false);
                if (myFragment == null) {
                    myFragment = MyFragment.newInstance();
                    transaction.add(R.id.fl_container, myFragment);
                    fragments.add(myFragment);
                } else {
                    transaction.show(myFragment);
                }
                AndroidBarUtils.setBarDarkMode(this, false);
                break;
            // Any other id still commits the hides above, which leaves no fragment visible.
            default:
                break;
        }

        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A "type" extra of 1 opens the Mine tab and 2 opens MessageActivity; onNewIntent repeats
        // this for intents that arrive later.
        handleIntentType(getIntent().getIntExtra("type", 0));

        registerMessageObserver(true);
    }

    /**
     * Both overrides store nothing and skip the superclass call, so no fragment or view state goes
     * into the bundle.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // One unregisterReceiver call removes the receiver from both actions it was registered for
        // in initView.
        registerMessageObserver(false);
        if (messageReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    public void onImageClick(View target) {
        // The three home shortcuts do nothing until homeFragment exists; the service button opens
        // chat in every case.
        switch (target.getId()) {
            case R.id.imgWelfare:
                if (homeFragment == null) { return; }
                homeFragment.openWelfareApp();
                break;
            case R.id.imgStartLive:
                // 开播
                if (homeFragment == null) { return; }
                homeFragment.openLiveApp();
                break;
            case R.id.imgCoupon:
                // 领券
                if (homeFragment == null) { return; }
                homeFragment.showCouponDialog();
                break;
            case R.id.iv_btn_custom_service:
                ChatLauncher.launch(this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key-down goes to handleExit, and false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExit();
        }
        return false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntentType(intent.getIntExtra("type", 0));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases all video players whenever the activity stops.
        Jzvd.releaseAllVideos();
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code is not checked, so any granted request leads to a dial attempt.
        callCustomerService();
    }

    /**
     * 设置浮动按钮可见性
     * @param visible 是否可见
     */
    public final void setFloatButtonsVisible(boolean visible) {
        if (visible) {
            imgCoupon.setVisibility(View.VISIBLE);
            imgStartLive.setVisibility(View.VISIBLE);
            imgWelfare.setVisibility(View.VISIBLE);
        } else {
            imgCoupon.setVisibility(View.INVISIBLE);
            imgStartLive.setVisibility(View.INVISIBLE);
            imgWelfare.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Without animation this only switches to the tool tab. With animation on a first visit, the
     * click creates the fragment and openFirstCourse is delayed 2 s on the main thread, because
     * the fragment was only just added; when it already exists, the call is made at once.
     */
    public void selectCourseTab(boolean animation) {
        if (!animation) {
            rbTool.performClick();
            return;
        }

        if (courseFragment == null) {
            rbTool.performClick();
            io.reactivex.Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> courseFragment.openFirstCourse());
        } else {
            rbTool.performClick();
            courseFragment.openFirstCourse();
        }
    }

    /**
     * 监听消息接收
     */
    public Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        // Any non-empty batch of received IM messages opens the chat screen; null or empty batches
        // are ignored.
        @Override
        public void onEvent(List<IMMessage> messages) {
            // 新消息状态变更
            if (messages == null || messages.size() == 0) {
                return;
            }
            ChatLauncher.launch(MainActivity.this);
        }
    };
    /**
     * Passing true adds the observer and false removes it; onCreate and onDestroy call it as a
     * pair.
     */
    public final void registerMessageObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class)
                .observeReceiveMessage(messageObserver, register);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied; otherwise a
        // later tap on the icon asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * 消息广播接收类
     */
    public class MessageStatusReceiver extends BroadcastReceiver {
        public MessageStatusReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // requireNonNull throws for an intent without an action. The unread action sets the
            // flag on each fragment created so far, while the clear action and any other action
            // clear it; fragments created later are not updated by an earlier broadcast.
            switch (Objects.requireNonNull(intent.getAction())) {
                case "com.example.action.UNCHECK_MESSAGE_ACTION":
                    for (BaseFragment fragment : fragments) {
                        fragment.setUnreadMessage(true);
                    }
                    break;
                case "com.example.action.CLEAR_UNCHECK_MESSAGE_ACTION":
                default:
                    for (BaseFragment fragment : fragments) {
                        fragment.setUnreadMessage(false);
                    }
                    break;
            }
        }
    }
}
