// Stand-in for the NetEase IM SDK's NIMClient (no registry serves it, no IM server here): getService hands
// out the one service the app uses, MsgServiceObserve; receive(...) delivers messages to its observers.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {

    public static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();

    public static final MsgServiceObserve msgServiceObserve = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            messageObservers.remove(observer);
            if (register) {
                messageObservers.add(observer);
            }
        }
    };

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(msgServiceObserve);
    }

    /**
     * 收到新消息：交给所有已注册的观察者
     */
    public static void receive(List<IMMessage> messages) {
        for (Observer<List<IMMessage>> observer : new ArrayList<>(messageObservers)) {
            observer.onEvent(messages);
        }
    }
}
