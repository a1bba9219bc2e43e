/*
 * Edits the signed-in user's profile for UserInfoActivity. updateUserName builds a changed copy of
 * the activity's current user and passes it to updateUserInfo, which serialises the whole user to
 * JSON and sends it through UserService. The activity's user is replaced only when the server
 * answers 200, through updateUser with the returned body. Callers choose the RxManager tag, so
 * each kind of edit is tracked under its own key.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.UserInfoActivity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import app.network.service.UserService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 个人资料：修改姓名、地址
 */
public class UserInfoPresenter extends BasePresenter<UserInfoActivity> {
    public final UserService userRepository = new UserService();

    public void updateUserName(String userName) {
        // The Gson round trip produces a separate UserBean, so setting the name below leaves
        // view.user untouched if the request fails or returns an error code.
        UserEntity.UserBean user = new Gson().fromJson(new Gson().toJson(view.user), UserEntity.UserBean.class);
        user.setUserName(userName);
        updateUserInfo(user, "USER_INFO_ACTIVITY_UPDATE_USER_NAME");
    }

    /**
     * All field changes must already be applied to user, because the full object is sent, not a
     * single field.
     */
    public void updateUserInfo(UserEntity.UserBean user, String tag) {
        if (ActivityUtils.isDestroy(view)) return;
        view.showLoading("提交中...");
        userRepository.updateUserInfo(new Gson().toJson(user), new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                view.dismissDialog();
                switch (userEntity.code) {
                    case -1:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    case 200:
                        view.updateUser(userEntity.body);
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
                view.dismissDialog();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Uses the caller's tag, such as USER_INFO_ACTIVITY_UPDATE_USER_NAME for a name
                // change. The activity must list the tag in getRequestTags() for it to be disposed
                // on close.
                RxManager.getInstance().add(tag, disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
