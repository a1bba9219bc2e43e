/*
 * Loads the courses of one type for CourseListActivity and routes the reply by its code. onNext
 * and onError both return at once if the activity is destroyed, so neither toasts nor navigation
 * reach a closed screen. Unlike the course fragment presenter, there is no refresh indicator to
 * stop.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.CourseListActivity;
import com.bravaro.quickstores.network.entity.CourseEntity;

import app.network.service.CourseService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

public class CourseListPresenter extends BasePresenter<CourseListActivity> {

    public final CourseService courseRepository = new CourseService();

    public void loadCourses(int typeId) {
        // CourseFragmentPresenter passes a page index as the first argument of this same call.
        courseRepository.loadCourseTypes(typeId, new Observer<CourseEntity>() {
                    @Override
                    public void onNext(CourseEntity courseEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        // 200 sets the course list; 999 shows the server message, then opens login
                        // from this activity; -1 toasts long; any other code toasts the message
                        // short.
                        switch (courseEntity.code) {
                            case -1:
                                ToastUtils.showLong(courseEntity.message);
                                break;
                            case 200:
                                view.setCourses(courseEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(courseEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(courseEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        // On a network failure the view's list is left as it was; the user gets
                        // the network_error text and the exception is logged.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // This key is the same string CourseFragmentPresenter.loadCourses uses, so
                        // both course requests are handed to RxManager under one name.
                        RxManager.getInstance().add("COURSE_FRAGMENT_GET_COURSE", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );

    }
}
