/*
 * Runs the two-step sign-up for RegisterActivity. register() first asks UserService whether the
 * phone number is taken, and only a 200 answer from that check calls submitRegister(), which sends
 * the phone, password and code. Each step shows the waiting dialog before its request and
 * dismisses it in both onNext and onError, so the dialog closes and reopens between the steps.
 * Both steps handle responses the same way: -1 and unknown codes toast the server message, and 999
 * toasts it and opens login.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.RegisterActivity;
import com.bravaro.quickstores.network.entity.UserEntity;

import app.network.service.UserService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 注册：先查号码是否已注册（200 表示可用），可用才提交注册；提交时显示等待框。
 */
public class RegisterPresenter extends BasePresenter<RegisterActivity> {

    public final UserService userRepository = new UserService();

    public void register(final String phone, final String password, final String code) {
        // Returns before any UI work if the activity is already gone. Every callback repeats this
        // check because the answer may arrive after the screen has closed.
        if (ActivityUtils.isDestroy(view)) return;

        //弹出等待框
        view.showLoading("提交中...");

        // The anonymous observer captures the three form values and passes them on unchanged to
        // submitRegister when the check succeeds.
        userRepository.checkPhoneRegistered(phone, new Observer<UserEntity>() {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();

                        // For a check answering 200, the flow goes on to submitRegister, which
                        // shows the dialog again just after it was dismissed above.
                        switch (userEntity.code) {
                            case -1:
                                ToastUtils.showLong(userEntity.message);
                                break;
                            case 200:
                                // 号码未注册，提交注册
                                submitRegister(phone, password, code);
                                break;
                            case 999:
                                ToastUtils.showLong(userEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                // 号码已注册等，显示服务器消息
                                ToastUtils.showShort(userEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        // Appending an empty string turns a null exception message into the text
                        // "null", so Log.e never receives null.
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is keyed by this tag. The base screens pass their
                        // getRequestTags() list to RxManager.dispose on teardown, so the activity
                        // must list this tag for the request to be cancelled when it closes.
                        RxManager.getInstance().add("REGISTER_ACTIVITY_CHECK_PHONE", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

    /**
     * It is public and repeats the destroyed-view guard itself, so it does not rely on register()
     * having run the check first.
     */
    public void submitRegister(String phone, String password, String code) {
        if (ActivityUtils.isDestroy(view)) return;

        //弹出等待框
        view.showLoading("提交中...");

        userRepository.register(phone, password, code, new Observer<UserEntity>() {
                    @Override
                    public void onNext(UserEntity userEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();

                        switch (userEntity.code) {
                            case -1:
                                ToastUtils.showLong(userEntity.message);
                                break;
                            case 200:
                                // Only a 200 answer to this second request tells the activity that
                                // registration finished.
                                view.onRegistered();
                                break;
                            case 999:
                                ToastUtils.showLong(userEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(userEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Uses its own tag, distinct from the availability check's, so the
                        // activity must list both tags.
                        RxManager.getInstance().add("REGISTER_ACTIVITY_REGISTER", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }
}
