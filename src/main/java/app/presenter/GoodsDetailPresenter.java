/*
 * Backs GoodsDetailActivity with three independent GoodsService requests keyed by goods id: the
 * detail, one page of comments, and the colour and size options. Only loadGoodsDetail wraps its
 * request in the loading dialog and checks for a destroyed activity before sending; the comment
 * and colour requests check only in their 200 branch. All three share the same code routing: 200
 * updates the view, and 999 shows the server message and opens login. -1 toasts long and other
 * codes toast short. Each request hands its Disposable to RxManager under its own key.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.GoodsDetailActivity;
import com.bravaro.quickstores.network.entity.ColorEntity;
import com.bravaro.quickstores.network.entity.GoodsCommentEntity;
import com.bravaro.quickstores.network.entity.GoodsEntity;

import app.network.service.GoodsService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

public class GoodsDetailPresenter extends BasePresenter<GoodsDetailActivity> {

    /**
     * One GoodsService instance serves all three request methods.
     */
    public final GoodsService goodsRepository = new GoodsService();

    /**
     * 加载商品详情
     */
    public void loadGoodsDetail(int id) {
        // A closed activity gets neither the dialog nor the request.
        if (ActivityUtils.isDestroy(view)) return;

        //弹出等待框
        view.showLoading();

        // id selects the goods; the parsed reply arrives in onNext as a GoodsEntity.
        goodsRepository.loadGoodsDetails(id, new Observer<GoodsEntity>() {
                    @Override
                    public void onNext(GoodsEntity goodsEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();

                        // The dialog is already dismissed here, so it closes for every reply code,
                        // not only 200.
                        switch (goodsEntity.code) {
                            case -1:
                                ToastUtils.showLong(goodsEntity.message);
                                break;
                            case 200:
                                view.setGoodsDetail(goodsEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(goodsEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(goodsEntity.message);
                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        //结束等待框
                        view.dismissDialog();
                        // The exception text goes only to the log, with + "" turning a null
                        // message into null.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered under GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL, the first of
                        // this presenter's three RxManager keys.
                        RxManager.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_DETAIL", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

    /**
     * 加载商品评论
     */
    public void loadGoodsComments(int id, int pageIndex, int pageSize) {
        // One page of comments: the goods id, the page index and the page size all go in the
        // request body.
        goodsRepository.loadGoodsComments(id, pageIndex, pageSize,
                new Observer<GoodsCommentEntity>() {
                    @Override
                    public void onNext(GoodsCommentEntity entity) {
                        // Only the 200 branch checks that the activity is alive before updating
                        // it.
                        switch (entity.code) {
                            case -1://失败
                                ToastUtils.showLong(entity.message);
                                break;
                            case 200://成功
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                // The total comes from body.getTotalRecords() when the body
                                // exists; a null body yields setComments(null, 0), so the view
                                // receives a total of 0 rather than a null dereference.
                                view.setComments(entity.body, entity.body != null ? entity.body.getTotalRecords() : 0);
                                break;
                            case 999:
                                ToastUtils.showLong(entity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(entity.message);
                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // There is no dialog to close here, so a failed comment request only shows
                        // network_error and logs the exception.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The comment request is registered under its own key, separate from the
                        // detail request.
                        RxManager.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COMMENTS", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

    /**
     * 加载商品详情颜色尺寸
     */
    public void loadGoodsColors(int id) {
        // Only the goods id is sent; on code 200 the reply body goes to setColors.
        goodsRepository.loadGoodsColors(id, new Observer<ColorEntity>() {
                    @Override
                    public void onNext(ColorEntity goodsEntity) {
                        switch (goodsEntity.code) {
                            case -1:
                                ToastUtils.showLong(goodsEntity.message);
                                break;
                            case 200:
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                view.setColors(goodsEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(goodsEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(goodsEntity.message);
                                break;
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // As with comments, a failure here only toasts network_error and logs the
                        // exception message.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The colour request is registered under the third key,
                        // GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS.
                        RxManager.getInstance().add("GOODS_DETAIL_ACTIVITY_GET_GOODS_COLORS", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

}
