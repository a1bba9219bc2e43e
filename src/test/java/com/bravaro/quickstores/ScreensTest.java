/*
 * Drives the store app's screens under Robolectric, each against replies from a server that the
 * base class provides. Every test builds an activity with open(), waits for its asynchronous
 * loading with waitFor, then checks the activity's public fields, its list rows, the latest toast
 * and the intents taken from next(). The screens share state through SpUtils preferences (TOKEN,
 * USER_ID, USER_PHONE, USER_INFO), so order matters inside a test: where a screen needs a
 * signed-in user, login() is called before open(), and saved values are read back after the screen
 * has written them.
 */
package com.bravaro.quickstores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bravaro.quickstores.business.bean.AreaDataManager;
import com.bravaro.quickstores.business.view.*;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import app.store.client.utils.SpUtils;

public class ScreensTest extends AppTestCase {
    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * any loading it starts in those callbacks has begun before the caller touches it.
     */
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Takes the oldest intent the activity started that no earlier call has taken, so each call
     * consumes one; null means nothing further was started, which the failed-login check relies
     * on.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    // 学堂：两列课程，点击打开课程详情，返回关闭
    @Test
    public void courseList() {
        CourseListActivity a = open(CourseListActivity.class, null);
        // The adapter fills only after the asynchronous load, so the count is polled rather than
        // read once; three courses are expected.
        waitFor(() -> a.adapter.getItemCount() == 3);
        assertEquals(2, ((GridLayoutManager) a.swipeTarget.getLayoutManager()).getSpanCount());
        // Row index 1 is the second course, and its intent must carry id 2 and its name, so the
        // click passes that item's own id and name.
        row(a.swipeTarget, 1).performClick();
        Intent i = next(a);
        assertEquals(CourseDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(2, i.getIntExtra("course_id", 0));
        assertEquals("运营推广", i.getStringExtra("course_name"));
        // The left icon closes the screen instead of starting another one.
        click(a.ivLeft);
        assertTrue(a.isFinishing());
    }

    // 通知：分页刷新，已读灰色，点击标记已读并打开内容，清除未读
    @Test
    public void messages() {
        login("13800000001");
        MessageActivity a = open(MessageActivity.class, null);
        // Runs main-looper tasks posted with delays of up to one second, so work the screen
        // schedules when it opens has run before the list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> a.notices.size() == 5);
        assertEquals(0, a.notices.get(0).getStatus());
        // Text colour is chosen per row from status: the fifth notice is already read and drawn in
        // #DDDDDD, the unread first one in #474747.
        assertEquals(Color.parseColor("#DDDDDD"), ((TextView) row(a.swipeTarget, 4).findViewById(R.id.tvTitle)).getCurrentTextColor());
        assertEquals(Color.parseColor("#474747"), ((TextView) row(a.swipeTarget, 0).findViewById(R.id.tvTitle)).getCurrentTextColor());
        row(a.swipeTarget, 0).performClick();
        Intent i = next(a);
        assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("精英版及以上版本已开放直播功能，欢迎体验。", i.getStringExtra("content"));
        // Opening a notice marks only that notice read; the second one stays at 0 until the clear
        // action below.
        waitFor(() -> a.notices.get(0).getStatus() == 1 && a.notices.get(1).getStatus() == 0);
        // tvRight marks every unread notice read, so the second and third turn to 1.
        click(a.tvRight);
        waitFor(() -> a.notices.get(1).getStatus() == 1 && a.notices.get(2).getStatus() == 1);
        // A status is reset locally and the list is reloaded, so the check passes only if
        // requestNotices replaces local items with the server's state, where that notice is
        // already read.
        a.notices.get(1).setStatus(0);
        a.requestNotices();
        waitFor(() -> a.notices.get(1).getStatus() == 1);
    }

    // 登录失效（999）：没有通知，显示空视图并打开登录界面
    @Test
    public void messagesExpired() {
        // A token the server refuses sends the notice request down the expired-login path.
        SpUtils.putString("TOKEN", "bad");
        MessageActivity a = open(MessageActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A one-element array lets the lambda keep what it polled, since a lambda can capture only
        // effectively final locals; next() consumes the intent, so it must be kept on the first
        // non-null result.
        Intent[] i = new Intent[1];
        waitFor(() -> (i[0] = next(a)) != null);
        assertEquals(Login1Activity.class.getName(), i[0].getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", toast());
        assertTrue(a.notices.isEmpty());
        assertTrue(a.adapter.hasEmptyView());
    }

    // 关键词：按输入搜索（按钮、回车），高亮关键词，热度火苗，复制
    @Test
    public void keywords() {
        KeywordsActivity a = open(KeywordsActivity.class, null);
        // Fifteen items arrive before any search term is entered.
        waitFor(() -> a.items.size() == 15);
        a.etKeywords.setText("T恤");
        click(a.tvRight);
        // The button search for T恤 narrows the list to two items.
        waitFor(() -> a.items.size() == 2);
        TextView name = (TextView) row(a.swipeTarget, 1).findViewById(R.id.tv_keyword);
        Spanned text = (Spanned) name.getText();
        assertEquals("短袖T恤", text.toString());
        // Only the matched part is coloured: in 短袖T恤 the span runs from index 2 to 4, covering
        // exactly T恤.
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("T恤", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        assertEquals(Color.parseColor("#ff3366"), span.getForegroundColor());
        // The child count of ll_hot is the number of heat icons drawn for a row: three for the
        // first row, two for the second.
        assertEquals(3, ((LinearLayout) row(a.swipeTarget, 0).findViewById(R.id.ll_hot)).getChildCount());
        assertEquals(2, ((LinearLayout) row(a.swipeTarget, 1).findViewById(R.id.ll_hot)).getChildCount());
        click(row(a.swipeTarget, 1).findViewById(R.id.tv_btn_copy));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("短袖T恤", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
        a.etKeywords.setText("面膜");
        // Only an ACTION_UP Enter event is dispatched, so the search has to fire on key release
        // for the list to change.
        a.etKeywords.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> a.items.size() == 2 && a.items.get(0).getName().equals("面膜"));
    }

    // 关键词：没有匹配的搜索清空列表
    @Test
    public void keywordsNoMatch() {
        KeywordsActivity a = open(KeywordsActivity.class, null);
        // Rows must be laid out first, so that the later count of 0 shows they were removed rather
        // than never shown.
        waitFor(() -> a.swipeTarget.getChildCount() > 0);
        a.etKeywords.setText("雪地靴");
        click(a.tvRight);
        waitFor(() -> a.items.isEmpty());
        // The RecyclerView itself, not only the backing list, must be empty, so the adapter has to
        // be told that the list was cleared.
        assertEquals(0, a.swipeTarget.getChildCount());
    }

    // 登录校验：依次检查空手机号、手机号格式、空密码，不发请求
    @Test
    public void loginChecks() {
        Login1Activity a = open(Login1Activity.class, null);
        // Checks run in order: empty phone, then the 10-digit number 1380000000 rejected by
        // format, then a password of only spaces treated as empty.
        click(a.btnLogin);
        assertEquals("请输入手机号码", toast());
        a.etPhone.setText("1380000000");
        click(a.btnLogin);
        assertEquals("请输入正确的手机号码", toast());
        a.etPhone.setText("13800000001");
        a.etPassword.setText("  ");
        click(a.btnLogin);
        assertEquals("请输入密码", toast());
        // loadingDialog still being null is the sign that no login request was sent.
        assertNull(a.loadingDialog);
    }

    // 登录：成功保存用户并打开主界面；密码错误显示服务器的提示并留在本页；注册、忘记密码
    @Test
    public void login() {
        Login1Activity a = open(Login1Activity.class, null);
        a.etPhone.setText("13800000001");
        a.etPassword.setText("654321");
        click(a.btnLogin);
        // The dialog is dismissed once the reply arrives, so waiting on it waits for the request
        // to end.
        waitFor(() -> !a.loadingDialog.isShowing());
        assertEquals("手机号或密码错误", toast());
        // A wrong password shows the server's message and neither finishes the screen nor starts
        // another.
        assertFalse(a.isFinishing());
        assertNull(next(a));
        click(a.findViewById(R.id.tv_btn_forget));
        assertEquals(ForgetPasswordActivity.class.getName(), next(a).getComponent().getClassName());
        a.etPassword.setText("123456");
        click(a.btnLogin);
        // A correct login finishes this screen and opens MainActivity.
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), next(a).getComponent().getClassName());
        // The login saves the user id 1, the phone number, the user as JSON in USER_INFO and a
        // non-empty token.
        assertEquals(1, SpUtils.getInt("USER_ID", 0));
        assertEquals("13800000001", SpUtils.getString("USER_PHONE", ""));
        assertEquals("张店长", new Gson().fromJson(SpUtils.getString("USER_INFO", ""), UserEntity.UserBean.class).getUserName());
        assertFalse(SpUtils.getString("TOKEN", "").isEmpty());
        Login1Activity b = open(Login1Activity.class, null);
        click(b.tvBtnRegister);
        assertEquals(RegisterActivity.class.getName(), next(b).getComponent().getClassName());
        // Unlike the forgotten-password link, register also finishes the login screen.
        assertTrue(b.isFinishing());
    }

    // 编辑：显示标题和原值，保存返回去空格的文字，空值不保存，返回取消
    @Test
    public void editText() {
        Intent in = new Intent().putExtra("EXTRA_KEY_TITLE", "姓名").putExtra("EXTRA_KEY_VALUE", "张店长");
        EditTextActivity a = open(EditTextActivity.class, in);
        assertEquals("姓名", a.tvTitle.getText().toString());
        assertEquals("张店长", a.etValue.getText().toString());
        a.etValue.setText("  ");
        click(a.findViewById(R.id.btn_save));
        // Spaces alone count as empty, and the prompt is built from the title: 请输入 plus 姓名 gives
        // 请输入姓名.
        assertEquals("请输入姓名", toast());
        assertFalse(a.isFinishing());
        a.etValue.setText(" 王五 ");
        click(a.findViewById(R.id.btn_save));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // " 王五 " comes back trimmed to 王五 under EXTRA_KEY_RESULT_VALUE, with RESULT_OK.
        assertEquals("王五", shadowOf(a).getResultIntent().getStringExtra("EXTRA_KEY_RESULT_VALUE"));
        EditTextActivity b = open(EditTextActivity.class, in);
        click(b.ivLeft);
        assertTrue(b.isFinishing());
        // Leaving through the back icon sets no result, so the caller sees RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(b).getResultCode());
    }

    // 个人资料：没有保存的用户就关闭；改名、选地址都提交服务器并保存；上传头像，上传失败关闭等待框
    @Test
    public void userInfo() throws Exception {
        // With no saved user the profile screen finishes at once; this runs before login() for
        // that reason.
        assertTrue(open(UserInfoActivity.class, null).isFinishing());
        login("13800000001");
        AreaDataManager area = AreaDataManager.getInscanse();
        // With the area lists emptied, the address row only reports that no address data was
        // loaded.
        area.options1Items.clear();
        area.options2Items.clear();
        area.options3Items.clear();
        UserInfoActivity a = open(UserInfoActivity.class, null);
        assertEquals("张店长", a.tvUserName.getText().toString());
        click(a.findViewById(R.id.rl_address));
        assertEquals("没有加载到地址信息", toast());
        click(a.findViewById(R.id.rl_username));
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        // The name row opens the edit screen for result under request code 10013, passing the
        // current name.
        assertEquals(10013, edit.requestCode);
        assertEquals("张店长", edit.intent.getStringExtra("EXTRA_KEY_VALUE"));
        // The edit result is fed straight into onActivityResult; the name shown changes only after
        // the update request completes, so it is polled.
        a.onActivityResult(10013, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_RESULT_VALUE", "王五"));
        waitFor(() -> a.tvUserName.getText().toString().equals("王五"));
        area.options2Items.clear();
        area.options3Items.clear();
        // Reloads the area lists so that the picker has entries to show.
        area.load(a);
        click(a.findViewById(R.id.rl_address));
        assertTrue(a.addressPicker.isShowing());
        a.addressPicker.returnData();
        // returnData submits the picker's current choice, and the three names are joined with no
        // separator: 北京市 + 北京市 + 东城区.
        waitFor(() -> a.tvUserAddress.getText().toString().equals("北京市北京市东城区"));
        // Both changes must also be in the saved user, not only on screen.
        UserEntity.UserBean saved = new Gson().fromJson(SpUtils.getString("USER_INFO", ""), UserEntity.UserBean.class);
        assertEquals("王五", saved.getUserName());
        assertEquals("北京市北京市东城区", saved.getRegiAddre());
        File f = File.createTempFile("avatar", ".png");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        a.uploadAvatar(f);
        // A 3-byte temporary file is enough to upload; success puts the returned path into the
        // saved user.
        waitFor(() -> SpUtils.getString("USER_INFO", "").contains("upload/avatar_1.png"));
        // Logging in again fetches the server's copy, which shows that the name, address and
        // avatar were sent to the server and not only saved locally.
        UserEntity.UserBean server = login("13800000001");
        assertEquals("王五", server.getUserName());
        assertEquals("北京市北京市东城区", server.getRegiAddre());
        assertEquals("upload/avatar_1.png", server.getAvatar());
        this.server.stop();
        // With the server stopped the upload fails: a toast appears and the waiting dialog must
        // still be dismissed.
        a.uploadAvatar(f);
        assertEquals("头像上传失败", toast());
        waitFor(() -> !a.loadingDialog.isShowing());
    }

    // 工具箱：列表来自服务器，下拉刷新重新加载，点击提示没有权限；空列表清空屏幕
    @Test
    public void toolsBox() {
        ToolsBoxActivity a = open(ToolsBoxActivity.class, null);
        waitFor(() -> a.toolsAdapter.getItemCount() == 4);
        // The local list is emptied first, so four items after the refresh can only come from a
        // new load; the layout calls the refresh listener inside setRefreshing.
        a.tools.clear();
        a.swipeToLoadLayout.setRefreshing(true);
        waitFor(() -> !a.swipeToLoadLayout.isRefreshing());
        assertEquals(4, a.toolsAdapter.getItemCount());
        click(row(a.swipeTarget, 2));
        // The third tool is not usable, and the click answers with an alert dialog rather than
        // opening anything.
        assertEquals("您目前的权限无法使用此工具，联系客服开通。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A null list is accepted and leaves the screen with no rows.
        a.showTools(null);
        waitFor(() -> true);
        assertEquals(0, a.swipeTarget.getChildCount());
    }

    // 消息中心：宿主界面显示其布局
    @Test
    public void messageCenter() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        MessageCenter1Fragment f = new MessageCenter1Fragment();
        // commitNow attaches the fragment at once, so its views and its activity field are set
        // when the next lines check them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertNotNull(f.recyclerView);
        assertSame(host, f.activity);
    }
}
