/*
 * Fetches one page of customer messages through NoticeService and hands them to
 * AllMessageActivity. In both callbacks the reply is dropped if the activity is already destroyed.
 * Otherwise the pull-to-refresh indicator is stopped before anything else, so it ends on success,
 * on a server error code and on a network failure alike. Only code 200 updates the list.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.AllMessageActivity;
import com.bravaro.quickstores.network.entity.MessageEntity;

import app.network.service.NoticeService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.rx.RxManager;

public class AllMessagePresenter extends BasePresenter<AllMessageActivity> {

    public final NoticeService messageRepository = new NoticeService();

    public void loadMessages(int type, int userId, String content, int pageIndex, final int
            pageSize) {
        // type, userId, content, pageIndex and pageSize go to the service unchanged; the result
        // arrives only through the Observer below.
        messageRepository.loadCustomerMessages(type, userId, content, pageIndex, pageSize, new Observer<MessageEntity>() {
                    @Override
                    public void onNext(MessageEntity entity) {
                        if (ActivityUtils.isDestroy(view))
                            return;
                        view.stopRefreshing();

                        // -1 and any other non-200 code end the same way, with a long toast of the
                        // server's message.
                        switch (entity.getCode()) {
                            case -1: //失败
                                ToastUtils.showLong(entity.getMessage());
                                break;
                            case 200: // 正确返回
                                view.setMessages(entity.getData());
                                break;
                            default:
                                ToastUtils.showLong(entity.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        view.stopRefreshing();
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        // Appending an empty string turns a null exception message into the text
                        // null.
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable is handed to the RxManager singleton under this screen's
                        // key.
                        RxManager.getInstance().add("ALL_MESSAGE_ACTIVITY_GET", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );

    }


}
