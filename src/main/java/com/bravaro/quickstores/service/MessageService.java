/*
 * Service that counts incoming IM messages and broadcasts whether any are unread. onCreate
 * registers messageObserver with the IM SDK. Each delivery adds its batch size to the static
 * unreadCount and calls sendStatus, and onDestroy unregisters the same observer. sendStatus picks
 * one of two local broadcast actions from the count.
 */
package com.bravaro.quickstores.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 统计收到的 IM 未读消息，并广播未读 / 已清除状态
 */
public class MessageService extends Service {
    /**
     * Static, so the count outlives any one service instance. This class only adds to it, so other
     * code must set it to 0 before the clear action is broadcast.
     */
    public static int unreadCount;

    public final Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Adds the whole batch at once: a batch of 3 on a count of 2 gives 5.
            unreadCount += messages.size();
            sendStatus();
        }
    };

    public static int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Rebroadcasts the current state on every start, so a start gets an answer even when no
        // message arrives.
        sendStatus();
        return START_STICKY;
    }

    public final void sendStatus() {
        // Any count above 0 selects the unread action, and 0 or less selects the clear action.
        String action = unreadCount > 0 ? "com.example.action.UNCHECK_MESSAGE_ACTION"
                : "com.example.action.CLEAR_UNCHECK_MESSAGE_ACTION";
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(action));
    }

    @Override
    public void onDestroy() {
        // Passing false removes the observer that onCreate registered. It needs the same object,
        // which is why the observer is held in a field.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
