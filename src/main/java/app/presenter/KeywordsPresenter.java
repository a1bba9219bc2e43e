/*
 * Runs a keyword search page by page and delivers the results to the keywords screen. search marks
 * the screen as loading and sends the keyword and pageIndex through ToolsService. While the screen
 * is alive, any reply or error stops the refresh before the code is acted on.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.KeywordsActivity;
import com.bravaro.quickstores.network.entity.KeywordsEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.network.service.ToolsService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 关键词查询，每页 15 条
 */
public class KeywordsPresenter extends BasePresenter<KeywordsActivity> {
    public final ToolsService keywordsRepository = new ToolsService();

    public void search(String keyword, int pageIndex) {
        // If the screen is already gone, no loading state is set and no request is sent.
        if (ActivityUtils.isDestroy(view)) return;
        view.setLoading(true);
        keywordsRepository.searchKeywords(keyword, pageIndex, new Observer<KeywordsEntity>() {
            @Override
            public void onNext(KeywordsEntity keywordsEntity) {
                // finishRefreshing runs before the switch, so on a live screen the indicator stops
                // for every response code, including 999, which also opens the login screen.
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefreshing();
                switch (keywordsEntity.code) {
                    case -1:
                        ToastUtils.showLong(keywordsEntity.message);
                        break;
                    case 200:
                        view.onKeywordsLoaded(keywordsEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(keywordsEntity.message);
                        LoginLauncher.start(view);
                        break;
                    default:
                        ToastUtils.showShort(keywordsEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                // Transport errors end the refresh too, then show the network-error text.
                view.finishRefreshing();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("KEYWORDS_ACTIVITY_GET", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
