/*
 * Loads the details of one course by id through CourseService and passes the body to
 * CourseDetailActivity. The reply code picks the action: 200 sets the detail, and 999 shows the
 * server message and then starts the login screen from the activity. -1 shows a long toast and any
 * other code a short one.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.CourseDetailActivity;
import com.bravaro.quickstores.network.entity.CourseDetailEntity;

import app.network.service.CourseService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

public class CourseDetailPresenter extends BasePresenter<CourseDetailActivity> {

    public final CourseService courseDetailRepository = new CourseService();

    public void loadCourseDetail(int courseId) {
        // Nothing is returned to the caller; the result reaches the view only through the
        // callbacks below.
        courseDetailRepository.loadCourseInfos(courseId, new Observer<CourseDetailEntity>() {
                    @Override
                    public void onNext(CourseDetailEntity courseDetailEntity) {
                        // Only the 200 branch checks that the activity is still alive before
                        // calling into it.
                        switch (courseDetailEntity.code) {
                            case -1:
                                ToastUtils.showLong(courseDetailEntity.message);
                                break;
                            case 200:
                                if (ActivityUtils.isDestroy(view)) return;//判断界面是否关闭
                                view.setCourseDetail(courseDetailEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(courseDetailEntity.message);
                                LoginLauncher.start(view);
                                break;
                            default:
                                ToastUtils.showShort(courseDetailEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure shows the generic network_error text from the
                        // activity's resources and logs the exception message.
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The Disposable goes to RxManager under
                        // COURSE_FRAGMENT_GET_COURSE_DETAIL, a key distinct from both keys used in
                        // CourseFragmentPresenter.
                        RxManager.getInstance().add("COURSE_FRAGMENT_GET_COURSE_DETAIL", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );

    }
}
