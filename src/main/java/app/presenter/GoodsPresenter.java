/*
 * Fetches the sort options and the paged product list for a category and passes them to the goods
 * screen. Each request goes through GoodsService with an anonymous observer that maps the server
 * code: 200 delivers the body, -1 and unknown codes toast the message, and 999 toasts and opens
 * the login screen. A transport error shows the network-error string. The two requests register
 * their subscriptions with RxManager under separate tags.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.GoodsActivity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.OrderTypeEntity;

import app.network.service.GoodsService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 货源商品：排序选项与分页商品。
 */
public class GoodsPresenter extends BasePresenter<GoodsActivity> {

    /**
     * Created with the presenter and reused for every request it sends.
     */
    public final GoodsService goodsRepository = new GoodsService();

    /**
     * 加载排序选项
     */
    public void loadFilters(int categoryId) {
        goodsRepository.loadFilterConfig(categoryId, new Observer<OrderTypeEntity>() {
                    @Override
                    public void onNext(OrderTypeEntity orderTypeEntity) {
                        // Unlike the goods request, only the success branch checks the screen
                        // here; the -1, 999 and default branches toast regardless.
                        switch (orderTypeEntity.code) {
                            case -1:
                                ToastUtils.showLong(orderTypeEntity.message);
                                break;
                            case 200:
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                view.setFilters(orderTypeEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(orderTypeEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(orderTypeEntity.message);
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
                        RxManager.getInstance().add("GOODS_ACTIVITY_GET_FILTER", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

    /**
     * 加载一页商品；无论结果如何都结束刷新/加载更多
     */
    public void loadGoods(int pageIndex, int pageSize, int categoryId, String keyWords, int orderType, String orderFieldValue) {
        // The presenter keeps no paging state: every call sends exactly the pageIndex, pageSize,
        // category, keyword and sort values it is given.
        goodsRepository.loadGoodsList(pageIndex, pageSize, categoryId, keyWords, orderType, orderFieldValue, new Observer<GoodsListEntity>() {
                    @Override
                    public void onNext(GoodsListEntity goodsListEntity) {
                        // The screen check comes before the switch. Once the screen is gone
                        // nothing runs, while on a live screen the refresh or load-more indicator
                        // is stopped for every response code, not only on success.
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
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
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(goodsListEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        // The indicator is stopped here too, so a failed request does not leave
                        // the list loading.
                        view.finishRefreshing();
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        // A null exception message is logged as the text "null".
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        RxManager.getInstance().add("GOODS_ACTIVITY_GET_GOODS", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }
}
