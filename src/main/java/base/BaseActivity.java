/*
 * Gives each screen a fixed lifecycle. onCreate sets the subclass layout, binds ButterKnife views,
 * then calls initView. onDestroy closes the waiting dialog, disposes the subclass's tagged Rx
 * requests and unbinds. All showLoading calls share one ProgressDialog.
 */
package base;

import android.app.ProgressDialog;
import android.os.Bundle;

import java.util.ArrayList;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;
import presenter.BasePresenter;
import util.rx.RxManager;
import view.MvpActivity;

/**
 * 所有界面的基类：设置布局、绑定视图、初始化，界面关闭时取消 getRequestTags() 的请求。
 */
public abstract class BaseActivity<P extends BasePresenter> extends MvpActivity<P> {
    public Unbinder unbinder;
    public ProgressDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract ArrayList<String> getRequestTags();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding needs the content view already set, and initView runs afterwards so the bound
        // fields are ready.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    //弹出等待框
    public void showLoading(String message) {
        // Created lazily on first use and then kept. setCancelable(false) stops the back key from
        // closing it while a request runs.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    //结束等待框
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //本界面自己的权限申请结果交给 EasyPermissions，回调 PermissionCallbacks / @AfterPermissionGranted；
    //Tab 页的申请经 ActivityResultRegistry 发出（请求码在高 16 位），结果由 super 只交给该页（BaseFragment）
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For example, code 5 has no high bits set and is forwarded, while 0x00010005 has bits in
        // the upper half and is left to super alone.
        if ((requestCode & 0xffff0000) == 0) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismissing before the window goes away keeps the dialog's window from leaking.
        dismissDialog();
        // Cancels every request whose RxManager tag the subclass returns, so callbacks stop
        // reaching a finished screen.
        RxManager.getInstance().dispose(getRequestTags());
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
