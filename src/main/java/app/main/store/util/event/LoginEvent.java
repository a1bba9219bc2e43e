package app.main.store.util.event;

/**
 * 已登录：也是一次 ReloadEvent，"我的"页面据此重新加载用户信息
 */
public class LoginEvent extends ReloadEvent {
}
