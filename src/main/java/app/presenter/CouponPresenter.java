/*
 * Claims the coupon for a coupon key on behalf of the signed-in user and hands the result to the
 * coupon screen. The phone number comes from SpUtils and the request goes through UserService. The
 * reply code picks the outcome: 200 shows the coupon, -1 and unknown codes show the server
 * message, and 999 also opens the login screen. The subscription is registered with RxManager
 * under its own tag.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.CouponActivity;
import com.bravaro.quickstores.network.entity.CouponEntity;

import app.network.service.UserService;
import app.store.client.utils.SpUtils;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 用当前用户的手机号领取优惠券码对应的优惠券。
 */
public class CouponPresenter extends BasePresenter<CouponActivity> {

    public final UserService userRepository = new UserService();

    public void receiveCoupon(String couponKey) {
        // When no phone is stored, the lookup falls back to an empty string, so the request is
        // still sent, with an empty phone.
        userRepository.receiveCoupon(SpUtils.getString("USER_PHONE", ""), couponKey, new Observer<CouponEntity>() {
                    @Override
                    public void onNext(CouponEntity couponEntity) {
                        switch (couponEntity.code) {
                            case -1:
                                ToastUtils.showLong(couponEntity.message);
                                break;
                            case 200:
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                view.showCoupon(couponEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(couponEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(couponEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        // Appending an empty string turns a null exception message into the text
                        // "null", so Log.e always receives a string.
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        RxManager.getInstance().add("COUPON_ACTIVITY_RECEIVE", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }
}
