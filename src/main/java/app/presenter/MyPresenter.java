/*
 * Feeds the My page with the profile, the menu list and the coupon status, all fetched through one
 * UserService. The profile and menu requests both end the page's refresh on any reply or error.
 * They map codes the usual way, with 999 opening the login screen from the fragment's activity.
 * The coupon request never toasts and reduces every outcome to either a coupon body or null.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.MyFragment;
import com.bravaro.quickstores.network.entity.CouponEntity;
import com.bravaro.quickstores.network.entity.MyMenusEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.network.service.UserService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 我的：用户信息、工具菜单、优惠券
 */
public class MyPresenter extends BasePresenter<MyFragment> {
    public final UserService userRepository = new UserService();

    /**
     * The body goes to updateUser as is; unlike HomePresenter, nothing is saved to SpUtils.
     */
    public void requestUserInfo() {
        userRepository.loadUserInfo(new Observer<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                // Both this request and requestMenus call finishRefresh, so whichever reply
                // arrives first ends the refresh state.
                view.finishRefresh();
                switch (userEntity.code) {
                    case -1:
                        ToastUtils.showLong(userEntity.message);
                        break;
                    case 200:
                        view.updateUser(userEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(userEntity.message);
                        // The login screen is started from the fragment's hosting activity.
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
                view.finishRefresh();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("MY_FRAGMENT_GET_USER_INFO", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void requestMenus() {
        // Menus are requested with a fixed 1, and only the list inside the body goes to
        // updateMenus.
        userRepository.loadMenus(1, new Observer<MyMenusEntity>() {
            @Override
            public void onNext(MyMenusEntity menusEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefresh();
                switch (menusEntity.code) {
                    case -1:
                        ToastUtils.showLong(menusEntity.message);
                        break;
                    case 200:
                        view.updateMenus(menusEntity.body.getList());
                        break;
                    case 999:
                        ToastUtils.showLong(menusEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(menusEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefresh();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("MY_FRAGMENT_GET_MENUS", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查询已领取的优惠券（couponKey 为空时只查询）
     */
    public void requestCoupon(String couponKey, String telephone) {
        // Phone and key are passed straight through, in the same call CouponPresenter uses to
        // claim a coupon.
        userRepository.receiveCoupon(telephone, couponKey, new Observer<CouponEntity>() {
            @Override
            public void onNext(CouponEntity couponEntity) {
                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                // Any code other than 200, including -1 and 999, becomes null. The fragment only
                // ever sees a coupon or no coupon, and no login redirect happens here.
                view.showCoupon(couponEntity.code == 200 ? couponEntity.body : null);
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                // A transport error is also shown as no coupon, with only a log entry and no
                // toast.
                view.showCoupon(null);
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // This uses the same RxManager tag as requestMenus.
                RxManager.getInstance().add("MY_FRAGMENT_GET_MENUS", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
