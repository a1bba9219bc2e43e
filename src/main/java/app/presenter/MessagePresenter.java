/*
 * Loads pages of notifications into the message screen and records notices as read. getNotices
 * keeps the screen's page counter in step by lowering it when a page fails. addRead reports
 * success by posting a MessageEvent carrying the list position instead of calling the view.
 * clearUnread is addRead with notice id 0.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.MessageActivity;
import com.bravaro.quickstores.network.entity.NoticeEntity;
import com.bravaro.quickstores.network.entity.StringEntity;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import app.network.service.NoticeService;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import lib.quick.app.util.event.MessageEvent;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * 通知列表与已读记录
 */
public class MessagePresenter extends BasePresenter<MessageActivity> {
    public final NoticeService noticeRepository = new NoticeService();

    public void getNotices(int userId, int pageIndex, int pageSize) {
        // The service gets pageIndex, pageSize and a fixed 0 as its third argument.
        noticeRepository.getNotification(pageIndex, pageSize, 0, new Observer<NoticeEntity>() {
            @Override
            public void onNext(NoticeEntity noticeEntity) {
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefresh();
                // A non-200 reply lowers view.page by one, e.g. a failed page 3 leaves page at 2.
                // The > 1 test keeps the counter from going below 1.
                if (noticeEntity.code != 200 && view.page > 1) view.page--;
                switch (noticeEntity.code) {
                    case -1:
                        ToastUtils.showLong(noticeEntity.message);
                        break;
                    case 200:
                        // Only the list inside the body is handed to the screen.
                        view.showNotices(noticeEntity.body.getList());
                        break;
                    case 999:
                        ToastUtils.showLong(noticeEntity.message);
                        LoginLauncher.start(view);
                        break;
                    default:
                        ToastUtils.showShort(noticeEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                view.finishRefresh();
                // Transport errors roll the page back the same way, after ending the refresh.
                if (view.page > 1) view.page--;
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                RxManager.getInstance().add("MESSAGE_ACTIVITY_GET", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 标记通知已读（noticeId 为 0 时全部已读），成功后按 position 通知界面
     */
    public void addRead(int userId, int noticeId, final int position) {
        // position is not sent to the server; it only travels in the MessageEvent posted on
        // success.
        noticeRepository.addNotificationRecord(userId, noticeId, new Observer<StringEntity>() {
            @Override
            public void onNext(StringEntity stringEntity) {
                switch (stringEntity.code) {
                    case -1:
                        ToastUtils.showLong(stringEntity.message);
                        break;
                    case 200:
                        if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                        // Success is announced on the EventBus instead of through the view, so any
                        // subscriber tracking that position can update it. Nothing is posted for
                        // other codes or for errors.
                        EventBus.getDefault().post(new MessageEvent(position));
                        break;
                    case 999:
                        ToastUtils.showLong(stringEntity.message);
                        LoginLauncher.start(view);
                        break;
                    default:
                        ToastUtils.showShort(stringEntity.message);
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
                RxManager.getInstance().add("MESSAGE_ACTIVITY_ADD_READ", disposable);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Marks every notice read by passing notice id 0 through addRead, and forwards position for
     * the event.
     */
    public void clearUnread(int userId, int type, int position) {
        addRead(userId, 0, position);
    }
}
