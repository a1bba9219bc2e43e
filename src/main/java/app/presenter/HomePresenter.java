/*
 * Loads the home screen's data: the user profile and the progress that depends on it, banners, the
 * application list, recommended goods, and the notice list whose result drives the unread badge.
 * The loaders call HomeService, UserService or ApplicationService and handle the reply with one
 * code mapping. 200 passes the body on, -1 and unknown codes toast the server message, and 999
 * toasts and opens the login screen from the fragment's activity. loadUserInfo is the one that
 * starts a second request after a reply. Subscriptions are registered with RxManager by tag.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.HomeFragment;
import com.bravaro.quickstores.network.entity.AppEntity;
import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.CommonEntity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.ProgressEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;

import app.network.service.ApplicationService;
import app.network.service.HomeService;
import app.network.service.UserService;
import app.store.client.utils.SpUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 首页：用户信息与进度、Banner、应用列表、推荐商品、未读通知数
 */
public class HomePresenter extends BasePresenter<HomeFragment> {
    /**
     * The three services are created with the presenter and shared by all its requests.
     */
    public final HomeService homeRepository = new HomeService();
    public final UserService userRepository = new UserService();
    public final ApplicationService appRepository = new ApplicationService();

    /**
     * 加载用户信息并保存，然后加载 type 对应的进度
     */
    public void loadUserInfo(int userId, int type) {
        userRepository.loadUserInfo(new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                // In this class the screen check sits inside the 200 branch for every loader
                // except loadGoods, so -1, 999 and default replies still toast after the fragment
                // is gone.
                switch (userEntity.code) {
                    case -1:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        // The profile is stored as JSON under USER_INFO before progress is
                        // requested. Progress therefore starts only after a 200 reply on a live
                        // screen, and a failed profile load or a closed screen leaves the stored
                        // profile unchanged and loads no progress.
                        SpUtils.putString("USER_INFO", new Gson().toJson(userEntity.body));
                        loadProgress(type);
                        break;
                    case 999:
                        ToastUtils.showLong(userEntity.message);
                        // The view is a fragment, so the login screen is started from its hosting
                        // activity.
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(userEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                ToastUtils.showShort(view.getString(R.string.network_error));
                // Appending an empty string turns a null message into "null", so Log.e always gets
                // text.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // This tag is also used by the progress, notice and application requests in this
                // class.
                RxManager.getInstance().add("HOME_FRAGMENT_GET_CATEGORY", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetches the progress for type and hands it to updateProgress. loadUserInfo calls it after
     * the profile is saved, and being public it can also be called on its own.
     */
    public void loadProgress(int type) {
        // Uses the same code mapping as loadUserInfo but does not touch SpUtils; the body goes
        // straight to the fragment.
        homeRepository.loadMedicalProgress(type, new Observer<ProgressEntity>() {
            @Override
            public void onNext(ProgressEntity progressEntity) {
                switch (progressEntity.code) {
                    case -1:
                        ToastUtils.showLong(progressEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.updateProgress(progressEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(progressEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(progressEntity.message);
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
                RxManager.getInstance().add("HOME_FRAGMENT_GET_CATEGORY", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadBanners() {
        // Banners are requested with a fixed argument of 1 and are bound only on a 200 reply to a
        // live screen.
        homeRepository.loadBanners(1, new Observer<BannerEntity>() {
            @Override
            public void onNext(BannerEntity bannerEntity) {
                switch (bannerEntity.code) {
                    case -1:
                        ToastUtils.showLong(bannerEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.bindBanners(bannerEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(bannerEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(bannerEntity.message);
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
                RxManager.getInstance().add("HOME_FRAGMENT_GET_BAMMER_LIST", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 通知公告：第一页 pageSize 条，返回未读数给消息角标
     */
    public void loadList(int pageSize) {
        // Always asks for page 1, so pageSize alone decides how many notices the reply covers. The
        // body goes to updateBadge rather than to a list.
        homeRepository.queryOperationNotifications(1, pageSize, new Observer<CommonEntity>() {
            @Override
            public void onNext(CommonEntity commonEntity) {
                switch (commonEntity.code) {
                    case -1:
                        ToastUtils.showLong(commonEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.updateBadge(commonEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(commonEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(commonEntity.message);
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
                RxManager.getInstance().add("HOME_FRAGMENT_GET_CATEGORY", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Reads the page size from the fragment's loadCount field and delegates to loadList. The view
     * must be set here, because loadCount is read before any request is made.
     */
    public void loadUnreadCount(int userId) {
        loadList(view.loadCount);
    }

    /**
     * pageIndex, pageSize and keyWords are forwarded together with a fixed 1; paging state stays
     * with the fragment.
     */
    public void loadGoods(int pageIndex, String keyWords, int pageSize) {
        homeRepository.loadRecommendedGoods(pageIndex, pageSize, keyWords, 1, new Observer<GoodsListEntity>() {
            @Override
            public void onNext(GoodsListEntity goodsListEntity) {
                // Checked before the switch so that, on a live screen, finishRefresh runs for
                // every response code, and a -1, 999 or unknown reply still ends the refresh.
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefresh();
                switch (goodsListEntity.code) {
                    case -1:
                        ToastUtils.showLong(goodsListEntity.message);
                        break;
                    case 200:
                        view.bindGoods(goodsListEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(goodsListEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(goodsListEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                // The refresh is also finished on transport errors, so the fragment is not left
                // refreshing.
                view.finishRefresh();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("HOME_FRAGMENT_GET_GOODS", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 应用列表：前 6 个为工具栏，其余为首页入口
     */
    public void loadTools() {
        // The whole list from getBody() goes to bindAppList unsplit; this method does no slicing
        // by position.
        appRepository.loadApplications(1, new Observer<AppEntity>() {
            @Override
            public void onNext(AppEntity appEntity) {
                switch (appEntity.code) {
                    case -1:
                        ToastUtils.showLong(appEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.bindAppList(appEntity.getBody());
                        break;
                    case 999:
                        ToastUtils.showLong(appEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(appEntity.message);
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
                RxManager.getInstance().add("HOME_FRAGMENT_GET_CATEGORY", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
