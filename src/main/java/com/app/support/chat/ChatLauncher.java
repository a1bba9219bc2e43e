/*
 * Opens a one-to-one NimUIKit session with the fixed service account, passing an empty message
 * list.
 */
package com.app.support.chat;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;

/**
 * 打开与客服的 IM 会话
 */
public class ChatLauncher {
    public static final String SERVICE_ACCOUNT = "客服";

    public static void launch(Context context) {
        NimUIKit.startP2PSession(context, SERVICE_ACCOUNT, new ArrayList<>());
    }
}
