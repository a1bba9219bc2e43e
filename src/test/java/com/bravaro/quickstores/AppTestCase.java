package com.bravaro.quickstores;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        NimUIKit.setAccount(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the app's own login request and stores what Login1Activity and LoginPresenter store. */
    public static UserEntity.UserBean login(String phone) {
        String json = "{\"telephone\":\"" + phone + "\",\"smsCode\":\"123456\"}";
        UserEntity.UserBean user = new UserService().api.login("https://shop-api.example/api/access/user/login",
                RequestBody.create(MediaType.parse("application/json"), json)).blockingFirst().body;
        SpUtils.putString("TOKEN", user.getToken());
        SpUtils.put("USER_ID", user.getId());
        SpUtils.put("USER_PHONE", user.getTelephone());
        SpUtils.put("USER_INFO", new Gson().toJson(user));
        NimUIKit.setAccount(phone);
        return user;
    }

    /** Runs the main looper until the condition holds (replies arrive from the io threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
