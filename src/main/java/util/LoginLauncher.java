/*
 * Opens the login screen from any Context; a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when starting an activity from outside an activity task.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bravaro.quickstores.business.view.Login1Activity;

/**
 * 登录失效（code 999）时打开登录界面
 */
public class LoginLauncher {

    public static void start(Context context) {
        Intent intent = new Intent(context, Login1Activity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
