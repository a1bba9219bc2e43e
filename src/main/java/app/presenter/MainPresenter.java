/*
 * Prepares the main screen: sets the IM account from the stored phone, loads area data off the
 * main thread, and fetches the system configuration. init needs no prior call. loadConfig caches
 * the configuration as JSON and then asks the screen to apply it. Both subscriptions are
 * registered with RxManager under the same tag.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.bean.AreaDataManager;
import com.bravaro.quickstores.business.view.MainActivity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;

import app.network.service.HomeService;
import app.store.client.utils.SpUtils;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 主界面：IM 账号、地址数据、系统配置
 */
public class MainPresenter extends BasePresenter<MainActivity> {
    public final HomeService configRepository = new HomeService();

    /**
     * 用已登录的手机号登录 IM，并在后台读取地址数据
     */
    public void init(MainActivity activity) {
        // With no stored phone, the IM account is set to an empty string, not null.
        NimUIKit.setAccount(SpUtils.getString("USER_PHONE", ""));
        // fromCallable runs AreaDataManager's load on an io thread. The true it returns only
        // signals completion, and the observer is called back on the main thread.
        Observable.fromCallable(() -> {
            AreaDataManager.getInscanse().load(activity);
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    // The loaded flag is ignored. Success needs no further action and failures are
                    // only logged, so the screen gets no signal either way.
                    @Override
                    public void onNext(Boolean loaded) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        RxManager.getInstance().add("MAIN_ACTIVITY_GET_AREA", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 获取系统配置并缓存到 CONFIG_INFO
     */
    public void loadConfig() {
        configRepository.loadConfig(new Observer<ConfigEntity>() {
            @Override
            public void onNext(ConfigEntity configEntity) {
                switch (configEntity.code) {
                    case -1:
                        ToastUtils.showLong(configEntity.message);
                        break;
                    case 200:
                        // The cache is written before the screen check, so the configuration is
                        // saved even if the activity closed during the request; only the
                        // initConfig call is skipped.
                        SpUtils.putString("CONFIG_INFO", new Gson().toJson(configEntity.body));
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.initConfig();
                        break;
                    case 999:
                        ToastUtils.showLong(configEntity.message);
                        // Here the view is the activity itself, so it is passed straight to
                        // LoginLauncher.
                        LoginLauncher.start(view);
                        break;
                    default:
                        ToastUtils.showShort(configEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("MAIN_ACTIVITY_GET_AREA", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
