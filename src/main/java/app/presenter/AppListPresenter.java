/*
 * Requests the application list from ApplicationService and shows it in AppListActivity. The reply
 * code chooses the action: 200 passes the body to setApps, and 999 shows the server message and
 * opens the login screen. -1 shows the message as a long toast and any other code as a short one.
 * Only the 200 branch and onError check whether the activity is destroyed before using it.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.AppListActivity;
import com.bravaro.quickstores.network.entity.AppEntity;

import app.network.service.ApplicationService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

public class AppListPresenter extends BasePresenter<AppListActivity> {

    public final ApplicationService appRepository = new ApplicationService();

    public void loadApps() {
        // The first argument is the literal 1 on every call; this presenter has no parameter to
        // change it.
        appRepository.loadApplications(1, new Observer<AppEntity>() {
                    @Override
                    public void onNext(AppEntity appEntity) {
                        switch (appEntity.code) {
                            case -1:
                                ToastUtils.showLong(appEntity.message);
                                break;
                            case 200:
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                view.setApps(appEntity.getBody());
                                break;
                            case 999:
                                ToastUtils.showLong(appEntity.message);
                                // Code 999 first passes the server message to the toast and then starts
                                // LoginLauncher from this activity.
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(appEntity.message);
                                break;
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        // The user sees the generic network_error resource, while the exception
                        // text only goes to the log, with + "" turning a null message into null.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription's Disposable is registered with the RxManager singleton
                        // under APP_LIST_ACTIVITY_GET.
                        RxManager.getInstance().add("APP_LIST_ACTIVITY_GET", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }
}
