/*
 * Loads the tool list for ToolsBoxActivity through ToolsService and ends the activity's
 * swipe-to-refresh spinner whatever the outcome. A 200 response hands the body to showTools. A 999
 * response toasts and opens login, any other code only toasts the server message, and a transport
 * failure shows the generic network-error string. The subscription is registered with RxManager
 * under a single tag.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.ToolsBoxActivity;
import com.bravaro.quickstores.network.entity.ToolsEntity;
import com.blankj.utilcode.util.ToastUtils;

import app.network.service.ToolsService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 工具箱列表
 */
public class ToolsBoxPresenter extends BasePresenter<ToolsBoxActivity> {
    public final ToolsService toolsRepository = new ToolsService();

    public void requestTools() {
        toolsRepository.loadTools(new Observer<ToolsEntity>() {
            @Override
            public void onNext(ToolsEntity toolsEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                // Reaches into the activity's public swipeToLoadLayout field directly. Refreshing
                // is turned off before the code switch so every response stops the spinner.
                view.swipeToLoadLayout.setRefreshing(false);
                switch (toolsEntity.code) {
                    case -1:
                        ToastUtils.showLong(toolsEntity.message);
                        break;
                    case 200:
                        view.showTools(toolsEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(toolsEntity.message);
                        LoginLauncher.start(view);
                        break;
                    default:
                        ToastUtils.showShort(toolsEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                view.swipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(view.getString(R.string.network_error));
                // If e.getMessage() is null, concatenating "" logs the text null instead.
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("TOOLS_BOX_ACTIVITY_GET_TOOLS", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
