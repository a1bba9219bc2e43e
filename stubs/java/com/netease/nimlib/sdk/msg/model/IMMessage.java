// Stand-in for the NetEase IM SDK's IMMessage (no registry serves it): a received message.
package com.netease.nimlib.sdk.msg.model;

public interface IMMessage {
    String getContent();
}
