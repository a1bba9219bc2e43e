/*
 * Signs in with phone and password and completes the login flow on success. A waiting dialog is
 * shown before the request and dismissed on every reply or error while the screen is alive. A 200
 * reply stores the token, sets the IM account to the returned telephone and hands the user to the
 * screen. It then posts LoginEvent and UserEvent so other open screens can reload.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.Login1Activity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;

import org.greenrobot.eventbus.EventBus;

import app.main.store.util.event.LoginEvent;
import app.network.service.UserService;
import com.app.store.util.event.UserEvent;
import app.store.client.utils.SpUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.rx.RxManager;

/**
 * 手机号 + 密码登录，成功后保存令牌、登录 IM，并通知已打开的页面重新加载
 */
public class LoginPresenter extends BasePresenter<Login1Activity> {
    public final UserService loginRepository = new UserService();

    public void login(String phone, String password) {
        // No dialog is shown and no request is sent if the screen is already gone.
        if (ActivityUtils.isDestroy(view)) return;
        //弹出等待框
        view.showLoading("登录中...");
        loginRepository.login(phone, password, new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                //结束等待框
                view.dismissDialog();
                switch (userEntity.code) {
                    case 200:
                        // The token is saved before the events are posted, so a subscriber that
                        // reloads and reads TOKEN from SpUtils gets the new value.
                        SpUtils.putString("TOKEN", userEntity.body.getToken());
                        NimUIKit.setAccount(userEntity.body.getTelephone());
                        view.onLoginResult(userEntity.body);
                        EventBus.getDefault().post(new LoginEvent());
                        EventBus.getDefault().post(new UserEvent());
                        break;
                    case -1:
                    // 999 is handled like -1 here: a long toast and no jump to the login screen.
                    case 999:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    default:
                        ToastUtils.showShort(userEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("LOGIN_ACTIVITY_LOGIN", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
