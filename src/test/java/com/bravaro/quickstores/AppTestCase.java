package com.bravaro.quickstores;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.network.service.UserService;
import app.store.client.config.AppConfig;
import app.store.client.utils.SpUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stub.ShopServer;

/**
 * Starts a fresh stand-in shop server for every test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public ShopServer server;

    @Before
    public void startServer() {
        server = ShopServer.start(0);
        AppConfig.getInstance().baseUrl = server.baseUrl();
        AppConfig.getInstance().imBaseUrl = server.baseUrl() + "im/";
        AppConfig.getInstance().h5BaseUrl = server.baseUrl();
        NimUIKit.setAccount(null);
    }

    @After
    public void stopServer() {
        // runs what the test left queued, e.g. ButterKnife's re-enabling of clicks
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in through the app's own login request and stores what Login1Activity and LoginPresenter store. */
    public static UserEntity.UserBean login(String phone) {
        UserEntity.UserBean user = loginRequest(phone, "123456").body;
        SpUtils.putString("TOKEN", user.getToken());
        SpUtils.put("USER_ID", user.getId());
        SpUtils.put("USER_PHONE", user.getTelephone());
        SpUtils.put("USER_INFO", new Gson().toJson(user));
        NimUIKit.setAccount(phone);
        return user;
    }

    /** The app's own login request, answered synchronously. */
    public static UserEntity loginRequest(String phone, String password) {
        String json = "{\"telephone\":\"" + phone + "\",\"smsCode\":\"" + password + "\"}";
        return new UserService().api.login("https://shop-api.example/api/access/user/login",
                RequestBody.create(MediaType.parse("application/json"), json)).blockingFirst();
    }

    /** Runs the main looper, 100 ms of its clock a round, until the condition holds (replies arrive from the io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The latest toast's text: blankj's ToastUtils shows its own view, with the text in android.R.id.message. */
    public static String toast() {
        waitFor(() -> true);
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    public static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** The row view at a position, after laying the list out. */
    public static View row(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
    }
}
