package app.shop.core.util.event;

import app.main.store.util.event.ReloadEvent;

/**
 * 头像已更新：也是一次 ReloadEvent，"我的"页面据此重新加载用户信息
 */
public class AvatarUpdateEvent extends ReloadEvent {
}
