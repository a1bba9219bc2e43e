/*
 * Feeds SourceFragment two independent lists: goods categories from HomeService, and a page of
 * goods from GoodsService filtered by keywords. Each request answers through an RxJava Observer
 * that maps the response code to fragment calls or toasts. Each also files its Disposable with
 * RxManager under its own tag, so the fragment can cancel it when its view is destroyed.
 * requestGoods stops the fragment's refresh indicator on every reply and on every failure while
 * the view exists.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.SourceFragment;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.network.service.GoodsService;
import app.network.service.HomeService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 货源：商品分类与货源商品分页
 */
public class SourcePresenter extends BasePresenter<SourceFragment> {
    public final HomeService categoryRepository = new HomeService();
    public final GoodsService goodsRepository = new GoodsService();

    /**
     * pageSize goes straight to the category service; no page index is sent or kept here.
     */
    public void requestCategories(int pageSize) {
        categoryRepository.loadGoodsCategories(pageSize, new Observer<HomeCategoryEntity>() {
            @Override
            public void onNext(HomeCategoryEntity categoryEntity) {
                // The destroyed-view check sits inside the 200 branch only, so toasts for the
                // other codes still appear after the fragment closes.
                switch (categoryEntity.code) {
                    case -1:
                        ToastUtils.showLong(categoryEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        view.showCategories(categoryEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(categoryEntity.message);
                        // Login is started from the fragment's host activity.
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(categoryEntity.message);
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
                RxManager.getInstance().add("SOURCE_FRAGMENT_GET_CATEGORY", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * pageIndex and keyWords come from the caller. The other loadGoodsList arguments are fixed at
     * 0, 0 and null for this screen.
     */
    public void requestGoods(int pageIndex, String keyWords, int pageSize) {
        goodsRepository.loadGoodsList(pageIndex, pageSize, 0, keyWords, 0, null, new Observer<GoodsListEntity>() {
            @Override
            public void onNext(GoodsListEntity goodsListEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                // Called before the code switch, so the indicator stops for every code, including
                // 999, which leaves for login.
                view.finishRefreshing();
                switch (goodsListEntity.code) {
                    case -1:
                        ToastUtils.showLong(goodsListEntity.message);
                        break;
                    case 200:
                        view.showGoods(goodsListEntity.body);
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
                view.finishRefreshing();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The fragment must list this tag in getRequestTags() for onDestroyView to dispose
                // the request.
                RxManager.getInstance().add("SOURCE_FRAGMENT_GET_GOODS", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
