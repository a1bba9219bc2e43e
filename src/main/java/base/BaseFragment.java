/*
 * The tab-page counterpart of BaseActivity. onCreateView inflates the subclass layout, binds
 * ButterKnife to it and calls initView with the new view. onDestroyView disposes the page's tagged
 * Rx requests before unbinding. Hide and show changes are funnelled into onUserVisibleChanged,
 * which subclasses override to react when the page is shown.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;
import presenter.BasePresenter;
import util.rx.RxManager;
import view.MvpFragment;

/**
 * 所有 Tab 页的基类：设置布局、绑定视图、初始化，视图销毁时取消 getRequestTags() 的请求。
 */
public abstract class BaseFragment<P extends BasePresenter> extends MvpFragment<P> {
    public Activity activity;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract ArrayList<String> getRequestTags();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the fragment is attached to a non-Activity context.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    /**
     * 未读消息状态变化（MainActivity 收到 MessageService 的广播时调用），可见时刷新角标
     */
    public void setUnreadMessage(boolean unreadMessage) {
        // Only a page that is added and shown reacts. The flag is not stored; a visible page
        // simply runs its onUserVisibleChanged(true) handling again.
        if (isAdded() && !isHidden()) {
            onUserVisibleChanged(true);
        }
    }

    public void onUserVisibleChanged(boolean isVisibleToUser) {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden being true means the page is now invisible, so the flag is inverted.
        onUserVisibleChanged(!hidden);
    }

    //权限申请结果交给 EasyPermissions，回调 PermissionCallbacks
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroyView() {
        // Disposed at view teardown rather than fragment destruction, so callbacks do not reach
        // views that are about to be unbound.
        RxManager.getInstance().dispose(getRequestTags());
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
