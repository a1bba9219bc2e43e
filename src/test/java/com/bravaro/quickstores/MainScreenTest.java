package com.bravaro.quickstores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravaro.quickstores.business.bean.AreaDataManager;
import com.bravaro.quickstores.business.view.CourseFragment;
import com.bravaro.quickstores.business.view.HomeFragment;
import com.bravaro.quickstores.business.view.Login1Activity;
import com.bravaro.quickstores.business.view.MainActivity;
import com.bravaro.quickstores.business.view.MyFragment;
import com.bravaro.quickstores.business.view.SourceFragment;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.service.MessageService;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import com.scwang.smart.refresh.header.ClassicsHeader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.shop.core.util.event.AvatarUpdateEvent;
import app.store.client.utils.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;

public class MainScreenTest extends AppTestCase {
    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static MainActivity open(String phone, int type) {
        login(phone);
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("type", type)).setup().get();
    }

    static Intent started(String name) {
        Intent found = null;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) {
            if (found == null && (name.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().endsWith("." + name))) found = i;
        }
        assertNotNull(name, found);
        return found;
    }

    // tabs show one fragment and the floating buttons only on Home; the first back press asks for a second
    @Test
    public void tabs() {
        MainActivity m = open("13800000001", 0);
        View[] tabs = {m.rbSource, m.rbTool, m.rbMine, m.rbHome};
        for (int i = 0; i < 4; i++) {
            click(tabs[i]);
            Fragment[] f = {m.sourceFragment, m.courseFragment, m.myFragment, m.homeFragment};
            for (int j = 0; j < 4; j++) if (f[j] != null) assertEquals(i == j, f[j].isVisible());
            assertEquals(i == 3 ? View.VISIBLE : View.INVISIBLE, m.imgCoupon.getVisibility());
        }
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", toast());
        assertFalse(m.isFinishing());
    }

    // the config is fetched and cached, the area data loaded, the service entrance shown, the complaint icon dials; with none cached it says so
    @Test
    public void config() {
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        AreaDataManager area = AreaDataManager.getInscanse();
        area.options1Items.clear();
        area.options2Items.clear();
        area.options3Items.clear();
        MainActivity m = open("13800000001", 0);
        waitFor(() -> m.iv_btn_custom_service.getVisibility() == View.VISIBLE && area.options3Items.size() == 4);
        assertTrue(SpUtils.getString("CONFIG_INFO", "").contains("400-800-0001"));
        click(m.ivComplaint);
        assertEquals("tel:400-800-0001", started(Intent.ACTION_CALL).getData().toString());
        SpUtils.remove("CONFIG_INFO");
        click(m.ivComplaint);
        assertEquals("未找到客服电话", toast());
    }

    // a permission granted at the prompt dials once: 代开咨询's result reaches only the home tab, the complaint icon's only the activity
    @Test
    public void callPermission() {
        MainActivity m = open("13800000001", 0);
        waitFor(() -> !SpUtils.getString("CONFIG_INFO", "").isEmpty());
        click(m.homeFragment.getView().findViewById(R.id.llSuggest));
        assertEquals(1, grantAndCountCalls(m));
        shadowOf(app()).denyPermissions(Manifest.permission.CALL_PHONE);
        click(m.ivComplaint);
        assertEquals(1, grantAndCountCalls(m));
    }

    /** Answers the permission prompt that the app started with a grant, as the system does, and counts the calls that follow. */
    static int grantAndCountCalls(MainActivity m) {
        Intent prompt = started(PackageManager.ACTION_REQUEST_PERMISSIONS);
        String[] perms = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app()).grantPermissions(perms);
        shadowOf(m).receiveResult(prompt, Activity.RESULT_OK, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, perms)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        int calls = 0;
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) if (Intent.ACTION_CALL.equals(i.getAction())) calls++;
        return calls;
    }

    // launch extra type 2 opens the messages, type 1 selects Mine
    @Test
    public void launchType() {
        open("13800000001", 2);
        started("MessageActivity");
        MainActivity m = open("13800000001", 1);
        assertTrue(m.myFragment.isVisible() && m.homeFragment.isHidden());
    }

    // an IM message counted by MessageService reaches MyFragment's badge through MainActivity's receiver
    @Test
    public void unread() {
        MessageService.unreadCount = 0;
        MainActivity m = open("13800000001", 1);
        Robolectric.buildService(MessageService.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
        NIMClient.receive(Arrays.<IMMessage>asList(() -> "你好", () -> "在吗"));
        waitFor(() -> MessageService.getUnreadCount() >= 2
                && String.valueOf(MessageService.getUnreadCount()).equals(m.myFragment.badgeView.getBadgeText()));
    }

    // home: banners, apps, goods, progress and unread notices from the server; goods, more and message taps open their screens; an empty first page empties the grid
    @Test
    public void home() {
        HomeFragment h = open("13800000001", 0).homeFragment;
        waitFor(() -> h.banners.size() == 3 && h.toolList.size() == 6 && h.goodsList.size() == 4
                && "80%".contentEquals(h.tvProgress.getText()) && "3".equals(h.badge.getBadgeText()));
        h.gvGoods.performItemClick(null, 0, 0);
        assertEquals(101, started("GoodsDetailActivity").getIntExtra("GOODS_ID", 0));
        click(h.getView().findViewById(R.id.tvMore));
        started("GoodsActivity");
        click(h.ivMessage);
        started("MessageActivity");
        h.pageNumber = 1;
        h.bindGoods(noGoods());
        assertEquals(0, h.gvGoods.getCount());
    }

    static GoodsListEntity.GoodsListBean noGoods() {
        GoodsListEntity.GoodsListBean none = new GoodsListEntity.GoodsListBean();
        none.list = new ArrayList<>();
        return none;
    }

    // a cached config: the home screen takes its refresh header, promo video and coupon entrance from it
    @Test
    public void homeConfig() {
        open("13800000001", 0);
        waitFor(() -> !SpUtils.getString("CONFIG_INFO", "").isEmpty());
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment h = m.homeFragment;
        assertTrue(h.swipeToLoadLayout.getRefreshHeader() instanceof ClassicsHeader);
        assertEquals(server.baseUrl() + "video/promo.mp4", h.jzvdStd.jzDataSource.getCurrentUrl());
        assertEquals(View.VISIBLE, m.imgCoupon.getVisibility());
    }

    // unapproved user: an app above his version shows the tip, an allowed h5 app opens the WebView with the token; the coupon dialog opens CouponActivity;
    // with the user not loaded yet an app opens nothing
    @Test
    public void apps() {
        MainActivity m = open("13800000002", 0);
        HomeFragment h = m.homeFragment;
        waitFor(() -> h.setUpShopApp != null);
        h.tvSetUpShop.performClick();
        assertEquals("该功能仅限创业版使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        idle();
        click(h.getView().findViewById(R.id.llOpenStore));
        assertTrue(started("WebViewActivity").getStringExtra("url").startsWith("https://h5.example/experience?token=" + SpUtils.getString("TOKEN", "")));
        click(m.imgCoupon);
        h.couponDialog.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        started("CouponActivity");
        SpUtils.remove("USER_INFO");
        click(h.getView().findViewById(R.id.llOpenStore));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // source: categories and goods from the server; a category opens its goods; load more appends page 2; an empty first page empties the grid
    @Test
    public void source() {
        MainActivity m = open("13800000001", 0);
        click(m.rbSource);
        SourceFragment s = m.sourceFragment;
        waitFor(() -> s.categories.size() == 4 && s.goodsList.size() == 4);
        tap(s.rvCategory, 1);
        assertEquals(2, started("GoodsActivity").getIntExtra("CATEGORY_ID", 0));
        s.swipeToLoadLayout.autoLoadMore();
        waitFor(() -> s.goodsList.size() == 8);
        assertEquals(202, s.goodsList.get(4).getId());
        s.page = 1;
        s.showGoods(noGoods());
        assertEquals(0, s.gvGoods.getCount());
    }

    // course: course grid and teachers from the server; a course opens its detail, the top image the course list;
    // replies after the tab's view is gone touch nothing, and a new view of the tab loads again
    @Test
    public void course() throws InterruptedException {
        MainActivity m = open("13800000001", 0);
        click(m.rbTool);
        CourseFragment c = m.courseFragment;
        waitFor(() -> c.courses.size() == 3 && c.banners.size() == 2);
        tap(c.rvCategory, 0);
        Intent detail = started("CourseDetailActivity");
        assertEquals(1, detail.getIntExtra("course_id", 0));
        assertEquals("开店入门", detail.getStringExtra("course_name"));
        click(c.imgTop);
        started("CourseListActivity");
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        c.loadData();
        m.getSupportFragmentManager().beginTransaction().detach(c).commitNow();
        Thread.sleep(500);
        idle();
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), errors);
        c.courses.clear();
        m.getSupportFragmentManager().beginTransaction().attach(c).commitNow();
        waitFor(() -> c.courses.size() == 3);
    }

    // mine: user card, menus and the 30元 coupon from the server, reloaded on an avatar update; its entries open their screens; logout clears the user
    @Test
    public void mine() throws InterruptedException {
        MyFragment f = open("13800000001", 1).myFragment;
        waitFor(() -> "张店长".contentEquals(f.tvName.getText()) && f.menus.size() == 6 && "30元".contentEquals(f.tvCoupon.getText()));
        assertEquals("13800000001 精英版", f.tvPhone.getText() + " " + f.tvVersionType.getText());
        f.tvName.setText("");
        EventBus.getDefault().post(new AvatarUpdateEvent());
        waitFor(() -> "张店长".contentEquals(f.tvName.getText()));
        // earlier tests' mine tabs are still on the bus: their reloads land before the logout
        Thread.sleep(500);
        idle();
        String[] screens = {"SettingsActivity", "AboutUsActivity", "PayTypeActivity", "CouponActivity", "UserInfoActivity", "Login1Activity"};
        int[] ids = {R.id.iv_right, R.id.ll_about_us, R.id.ll_upgrade, R.id.llCoupon, R.id.tv_name, R.id.tv_btn_logout};
        for (int i = 0; i < 6; i++) {
            click(f.getView().findViewById(ids[i]));
            started(screens[i]);
        }
        assertEquals("", SpUtils.getString("USER_INFO", ""));
    }

    // a login over the open, logged-out mine tab shows the user there without a refresh
    @Test
    public void mineAfterLogin() {
        MyFragment f = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("type", 1)).setup().get().myFragment;
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        started("Login1Activity");
        Login1Activity l = Robolectric.buildActivity(Login1Activity.class).setup().get();
        l.etPhone.setText("13800000001");
        l.etPassword.setText("123456");
        click(l.btnLogin);
        waitFor(() -> "张店长".contentEquals(f.tvName.getText()));
    }

    // unapproved user: no coupon card, and a menu tap leads to the Mine tab instead of the WebView
    @Test
    public void mineUnapproved() {
        MyFragment f = open("13800000002", 1).myFragment;
        waitFor(() -> f.menus.size() == 6 && f.user != null && f.clayoutCoupon.getVisibility() == View.GONE);
        tap(f.rvMenus, 0);
        assertEquals(1, started("MainActivity").getIntExtra("type", 0));
    }

    // an invalid token and no stored user: the server answers 999 and the login screen opens
    @Test
    public void badToken() {
        SpUtils.putString("TOKEN", "expired");
        HomeFragment h = Robolectric.buildActivity(MainActivity.class).setup().get().homeFragment;
        waitFor(() -> h.openStoreApp != null && "登录已失效，请重新登录".equals(toast()));
        started("Login1Activity");
    }
}
