/*
 * Logs the user out: deletes the four stored account keys, clears the IM account, opens the login
 * screen and finishes the calling activity.
 */
package app.main.store.util;

import android.app.Activity;

import com.netease.nim.uikit.api.NimUIKit;

import app.store.client.utils.SpUtils;
import util.LoginLauncher;

public class AccountUtils {

    /**
     * 退出登录：清除本地用户信息，打开登录界面
     */
    public static void logout(Activity activity) {
        SpUtils.remove("USER_ID");
        SpUtils.remove("USER_PHONE");
        SpUtils.remove("USER_INFO");
        SpUtils.remove("TOKEN");
        NimUIKit.setAccount(null);
        LoginLauncher.start(activity);
        activity.finish();
    }
}
