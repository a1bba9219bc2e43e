/*
 * A command-line entry point that starts ShopServer on the port given as the first argument, or
 * port 0 when none is given, publishes its address as system properties, then runs the nested Host
 * test through JUnit under Robolectric. Host logs in through the login screen's fields, builds
 * MainActivity directly, waits until the home tab has banners, apps and goods, and prints them
 * together with the progress text. The exit status is 0 only when that run passes.
 */
package com.bravaro.quickstores;

import android.content.Intent;
import android.widget.TextView;

import com.bravaro.quickstores.business.view.HomeFragment;
import com.bravaro.quickstores.business.view.Login1Activity;
import com.bravaro.quickstores.business.view.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.robolectric.Shadows.shadowOf;

import stub.ShopServer;

/**
 * Starts the stand-in shop server, then the app the way its host here does: under Robolectric,
 * the login screen first, then the MainActivity it opens. Prints what the home screen shows.
 */
public class Launcher {
    public static void main(String[] args) {
        // A non-numeric first argument makes Integer.parseInt throw before the server starts.
        ShopServer server = ShopServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        // AppConfig reads these settings (the Robolectric sandbox loads its own copy of every class)
        System.setProperty("shop.baseUrl", server.baseUrl());
        System.setProperty("shop.imBaseUrl", server.baseUrl() + "im/");
        System.setProperty("shop.h5BaseUrl", server.baseUrl());
        System.out.println("stand-in shop server up at " + server.baseUrl());
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // The server is stopped only after JUnit returns, so it stays reachable for the whole
        // Robolectric run.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35)
    public static class Host {
        @Test
        public void run() {
            Login1Activity login = Robolectric.setupActivity(Login1Activity.class);
            login.etPhone.setText("13800000001");
            login.etPassword.setText("123456");
            login.btnLogin.performClick();
            // Either a started activity or a finishing login screen shows that the login reply was
            // handled; the started intent is not reused, and MainActivity is built fresh below.
            AppTestCase.waitFor(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
            Intent next = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            HomeFragment home = main.homeFragment;
            // waitFor throws after about ten seconds, so the run fails if any of the three lists
            // stays empty.
            AppTestCase.waitFor(() -> home.banners.size() > 0 && home.appList.size() > 0 && home.goodsList.size() > 0);
            System.out.println("MainActivity is up; home screen shows:");
            home.banners.forEach(b -> System.out.println("  banner: " + b.getTitle()));
            home.appList.forEach(a -> System.out.println("  app: " + a.getApplicationName()));
            home.goodsList.forEach(g -> System.out.println("  goods: " + g.getGoodsName()));
            System.out.println("  progress: " + ((TextView) home.tvProgress).getText());
        }
    }
}
