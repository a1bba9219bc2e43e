/*
 * Robolectric tests for secondary screens. Each test starts its screen through open() with typed
 * extras against the server that AppTestCase sets up for every test. The tests fill views
 * directly, click, and then poll with waitFor or toast(text) until server replies reach the main
 * looper. They check texts, list contents and the intents that follow for the app list, course
 * detail, goods filtering, search and detail, the web view, registration, password reset, coupons,
 * image preview and simple pages.
 */
package com.bravaro.quickstores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;


import com.bravaro.quickstores.business.preview.PreviewActivity;
import com.bravaro.quickstores.business.view.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.stream.Collectors;

import app.store.client.utils.SpUtils;


public class NewScreensTest extends AppTestCase {

    /**
     * Extras come as name/value pairs, for example ("GOODS_ID", 101), which puts an int extra.
     * Integer and Boolean values use their typed putExtra and any other value is cast to String,
     * so an odd count or a value of another type throws. setup() drives the activity through
     * create, start and resume.
     */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            else if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Polls until the latest toast reads exactly this text, and fails at waitFor's ten-second
     * limit if it never does.
     */
    static void toast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    // 全部应用：与首页同一套规则，体验版用户点创业版应用只见提示，可用的 h5 应用带 token、无标题栏打开
    @Test
    public void appList() {
        login("13800000002");
        AppListActivity a = open(AppListActivity.class);
        // The server returns 13 apps for this trial-edition account; the first is limited to the
        // higher edition and the last is an h5 app this user may open.
        waitFor(() -> a.adapter.getItemCount() == 13);
        tap(a.swipeTarget, 0);
        assertEquals("该功能仅限创业版使用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(a).getNextStartedActivity());
        tap(a.swipeTarget, 12);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The URL must carry the stored token followed by a height parameter. hasNav defaults to
        // true here, so the assertion passes only if the extra was really set to false.
        assertTrue(next.getStringExtra("url").startsWith("https://h5.example/study?token=" + SpUtils.getString("TOKEN", "") + "&height="));
        assertFalse(next.getBooleanExtra("hasNav", true));
    }

    // 课程详情：标题与该课程的内容
    @Test
    public void courseDetail() {
        CourseDetailActivity a = open(CourseDetailActivity.class, "course_id", 2, "course_name", "运营推广");
        assertEquals("运营推广", a.tvTitle.getText().toString());
        // The title comes straight from the extra, but the details arrive asynchronously, so only
        // they need the wait.
        waitFor(() -> a.details.size() > 0);
        assertEquals("朋友圈营销技巧,优惠券的正确用法", a.details.stream().map(d -> d.getTitle()).collect(Collectors.joining(",")));
    }

    /**
     * Joins the shown goods ids with commas, for example "201,202,203", so a change in order can
     * be compared as one string.
     */
    static String ids(GoodsActivity a) {
        return a.goodsList.stream().map(g -> String.valueOf(g.getId())).collect(Collectors.joining(","));
    }

    // 货源商品：分类、排序、搜索、点击进详情
    @Test
    public void goods() {
        GoodsActivity a = open(GoodsActivity.class, "CATEGORY_ID", 2);
        waitFor(() -> a.goodsList.size() > 0);
        assertEquals("201,202,203", ids(a));
        assertEquals(5, a.rgFilters.getChildCount());
        // Child 2 of the five filter buttons is the ascending-price sort; clicking it reloads the
        // list, and the server's order becomes 203,201,202.
        RadioButton byPrice = (RadioButton) a.rgFilters.getChildAt(2);
        assertEquals("价格从低到高", byPrice.getText().toString());
        byPrice.performClick();
        waitFor(() -> ids(a).equals("203,201,202"));
        a.etKeywords.setText("口红");
        a.tvSearch.performClick();
        // The keyword search narrows category 2 to the single goods 202, which the tap below then
        // opens.
        waitFor(() -> ids(a).equals("202"));
        tap(a.swipeTarget, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("GOODS_ID", 0));
    }

    // 商品详情：详情、评价数、颜色；未知商品显示服务器消息
    @Test
    public void goodsDetail() {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, "GOODS_ID", 101);
        waitFor(() -> a.tvGoodsName.length() > 0 && a.tvComments.length() > 0 && a.tvColors.length() > 0);
        assertEquals("纯棉短袖T恤", a.tvGoodsName.getText().toString());
        assertEquals("￥29.90", a.tvGoodsPrice.getText().toString());
        assertTrue(a.tvComments.getText().toString().startsWith("评价（3）\n"));
        assertEquals("白色 M  白色 L  黑色 M  黑色 L", a.tvColors.getText().toString());
        // The server does not know id 999, so its message is toasted and the name field stays
        // empty.
        GoodsDetailActivity b = open(GoodsDetailActivity.class, "GOODS_ID", 999);
        toast("商品不存在");
        assertEquals(0, b.tvGoodsName.length());
    }

    // 网页：标题、隐藏标题栏、HTML 内容，openStore 返回时打开"我的"
    @Test
    public void webView() {
        // With an empty url and some content, the page loads the HTML through loadDataWithBaseURL,
        // which the shadow records for the check below.
        WebViewActivity a = open(WebViewActivity.class, "title", "通知", "url", "", "content", "<p>hi</p>", "hasNav", false, "openStore", true);
        assertEquals("通知", a.tvTitle.getText().toString());
        assertEquals(View.GONE, a.actionBar.getVisibility());
        assertEquals("<p>hi</p>", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
        // With openStore set, pressing back opens MainActivity with type 1, the Mine tab, and
        // finishes this screen.
        a.onBackPressed();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        assertTrue(a.isFinishing());
    }

    // 注册：输入检查依次提示
    @Test
    public void registerChecks() {
        RegisterActivity a = open(RegisterActivity.class);
        // Each row holds the phone, the code, the password and the expected toast. Each case fills
        // one more field than the last, so it fails at the next check; for example, "123" passes
        // the empty check but fails the format check.
        String[][] cases = {{"", "", "", "请输入手机号码"}, {"123", "", "", "请输入正确的手机号码"},
                {"13900000009", "", "", "请输入验证码"}, {"13900000009", "1234", "", "请输入密码"}};
        for (String[] c : cases) {
            a.etPhone.setText(c[0]);
            a.etCode.setText(c[1]);
            a.etPassword.setText(c[2]);
            a.btnRegister.performClick();
            toast(c[3]);
        }
    }

    // 注册：已注册号码被拒，新号码注册后可登录并打开登录页
    @Test
    public void register() {
        RegisterActivity a = open(RegisterActivity.class);
        a.etPhone.setText("13800000001");
        a.etCode.setText("1234");
        a.etPassword.setText("654321");
        a.btnRegister.performClick();
        // The form is sent again with a new phone. Success finishes the screen and opens login,
        // and the new password then logs in with code 200.
        toast("该手机号已注册");
        a.etPhone.setText("13900000009");
        a.btnRegister.performClick();
        waitFor(a::isFinishing);
        assertEquals(Login1Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(200, loginRequest("13900000009", "654321").code);
    }

    // 忘记密码：重设后新密码可登录；未注册号码显示服务器消息
    @Test
    public void forgetPassword() {
        ForgetPasswordActivity a = open(ForgetPasswordActivity.class);
        a.etPhone.setText("13900000000");
        a.etCode.setText("1234");
        a.etPassword.setText("654321");
        a.btnSubmit.performClick();
        // An unregistered number gets the server's message; the registered number then resets,
        // which the login with the new password confirms.
        toast("该手机号未注册");
        a.etPhone.setText("13800000002");
        a.btnSubmit.performClick();
        waitFor(a::isFinishing);
        assertEquals(200, loginRequest("13800000002", "654321").code);
    }

    // 优惠券：空码、无效码、领取成功显示金额
    @Test
    public void coupon() {
        login("13800000002");
        CouponActivity a = open(CouponActivity.class);
        a.btnReceive.performClick();
        // The checks run in order: an empty code is refused on the device, an unknown code by the
        // server, and a valid code shows its amount, 50元.
        toast("请输入优惠券码");
        a.etCouponCode.setText("NOPE");
        a.btnReceive.performClick();
        toast("优惠券码无效");
        a.etCouponCode.setText("QS2024A");
        a.btnReceive.performClick();
        waitFor(() -> a.tvCouponMoney.getText().toString().equals("50元"));
    }

    // 图片预览：加载图片，点击关闭
    @Test
    public void preview() {
        PreviewActivity a = open(PreviewActivity.class, "IMAGE_PREVIEW", server.baseUrl() + "images/avatar/default.png");
        // The image is downloaded from the test server, so the drawable appears only after that
        // reply.
        waitFor(() -> a.ivPreview.getDrawable() != null);
        a.ivPreview.performClick();
        waitFor(a::isFinishing);
    }

    // 设置返回 RESULT_OK；关于我们、开店升级显示标题
    @Test
    public void simpleScreens() {
        SettingsActivity s = open(SettingsActivity.class);
        s.onBackPressed();
        // Settings returns RESULT_OK on back, so the screen that opened it receives a success
        // result.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
        assertEquals("关于我们", open(AboutUsActivity.class).tvTitle.getText().toString());
        assertEquals("开店升级", open(PayTypeActivity.class).tvTitle.getText().toString());
    }
}
