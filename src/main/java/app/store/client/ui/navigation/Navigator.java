/*
 * Static helpers for leaving the current screen: returning to MainActivity with a type extra,
 * opening the customer-service IM session through NimUIKit, and showing simple alert dialogs.
 */
package app.store.client.ui.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.app.support.chat.ChatLauncher;
import com.bravaro.quickstores.business.view.MainActivity;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.List;

/**
 * 页面跳转与提示
 */
public class Navigator {

    /**
     * 回到主界面并按 type 跳转（1：我的Tab，2：通知页面）
     */
    public static void navigate(Context context, int type, boolean clearTop) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("type", type);
        if (clearTop) {
            // With clearTop, activities above an existing MainActivity are finished, and that
            // instance receives the intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the Application or a
            // service, requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //打开客服会话，并带上欢迎语
    public static void openChat(Context context, List<String> messages) {
        NimUIKit.startP2PSession(context, ChatLauncher.SERVICE_ACCOUNT, messages);
    }

    //提示，按钮联系客服
    public static void showTip(Context context, String message, String button) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> ChatLauncher.launch(context))
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * A single confirm button that only closes the dialog.
     */
    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
