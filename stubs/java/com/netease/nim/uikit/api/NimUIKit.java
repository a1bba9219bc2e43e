// Stand-in for the NetEase IM UIKit entry point NimUIKit (no registry serves it, no IM server here):
// keeps the logged-in IM account; a "chat" is a plain dialog listing the messages.
package com.netease.nim.uikit.api;

import android.app.AlertDialog;
import android.content.Context;

import java.util.List;

public class NimUIKit {

    public static String account;

    /**
     * 当前登录的 IM 账号，未登录时为 null
     */
    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKit.account = account;
    }

    /**
     * 打开与 account 的单聊：这里弹出一个对话框，标题为账号，内容为各条消息（无消息时为“在线客服”）
     */
    public static void startP2PSession(Context context, String account, List<String> messages) {
        new AlertDialog.Builder(context)
                .setTitle(account)
                .setMessage(messages.isEmpty() ? "在线客服" : String.join("\n", messages))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
