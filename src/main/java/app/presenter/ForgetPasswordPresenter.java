/*
 * Sends a password reset to UserService and reports the result to ForgetPasswordActivity. A
 * loading dialog opens before the request and is dismissed at the start of both onNext and
 * onError. It therefore closes whether the server answers or the call fails, unless the activity
 * is destroyed by then. On code 200 the activity's onPasswordChanged is called; other codes show
 * the server message.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.ForgetPasswordActivity;
import com.bravaro.quickstores.network.entity.BaseEntity;

import app.network.service.UserService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordActivity> {
    public final UserService forgetPasswordRepository = new UserService();

    public void changePassword(String checkCode, String password, final String rePassword) {
        // Returning here means a closed activity gets neither the loading dialog nor the request.
        if (ActivityUtils.isDestroy(view)) return;

        //弹出等待框
        view.showLoading("提交中...");

        // checkCode, password and rePassword are forwarded as given; this method does not compare
        // the two passwords.
        forgetPasswordRepository.resetPassword(checkCode, password, rePassword,
                new Observer<BaseEntity>() {
                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();

                        // By this point the dialog is closed, so each branch only shows a message
                        // or navigates; 999 also starts the login screen.
                        switch (baseEntity.code) {
                            case -1:
                                ToastUtils.showLong(baseEntity.message);
                                break;
                            case 200:
                                // 服务器端密码修改成功
                                view.onPasswordChanged();
                                break;
                            case 999:
                                ToastUtils.showLong(baseEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(baseEntity.message);
                                break;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();
                        // The exception text goes only to the log; the user sees the generic
                        // network_error string.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is registered with RxManager under
                        // FORGET_PASSWORD_ACTIVITY_CHANGE_PASSWORD.
                        RxManager.getInstance().add("FORGET_PASSWORD_ACTIVITY_CHANGE_PASSWORD", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

}
