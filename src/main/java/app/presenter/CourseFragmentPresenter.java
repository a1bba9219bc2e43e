/*
 * Drives CourseFragment's refreshable screen: loadCourses fetches course types for a page from
 * CourseService and loadBanners fetches banners of a type from HomeService. Each request has its
 * own Observer of the same shape: drop the reply if the fragment is destroyed, stop the refresh
 * indicator, then route by code. 200 fills courses or banners, and 999 shows the server message
 * and opens login. -1 toasts long and other codes toast short. Network errors also stop the
 * refresh and show the network_error text.
 */
package app.presenter;

import android.util.Log;

import com.bravaro.quickstores.R;
import com.bravaro.quickstores.business.view.CourseFragment;
import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.CourseEntity;

import app.network.service.CourseService;
import app.network.service.HomeService;
import com.blankj.utilcode.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import presenter.BasePresenter;
import util.ActivityUtils;
import util.LoginLauncher;
import util.rx.RxManager;

/**
 * Backs CourseFragment with two independent requests: course types and banners.
 */
public class CourseFragmentPresenter  extends BasePresenter<CourseFragment> {
    /**
     * The two services are separate objects; neither method touches the other's field.
     */
    public final CourseService courseRepository = new CourseService();
    public final HomeService bannerRepository = new HomeService();

    /**
     * pageIndex is the only input and goes straight to loadCourseTypes.
     */
    public void loadCourses(int pageIndex){
        courseRepository.loadCourseTypes(pageIndex, new Observer<CourseEntity>() {
                    @Override
                    public void onNext(CourseEntity courseEntity) {
                        if (ActivityUtils.isDestroy(view)) return;
                        view.stopRefreshing();
                        // stopRefreshing has already run by this point, so the indicator ends
                        // whatever the code is.
                        switch (courseEntity.code) {
                            case -1:
                                ToastUtils.showLong(courseEntity.message);
                                break;
                            case 200:
                                view.setCourses(courseEntity.body);
                                break;
                            case 999:
                                ToastUtils.showLong(courseEntity.message);
                                // The view is a fragment, so the login screen is started from its
                                // host activity via getActivity().
                                LoginLauncher.start(view.getActivity());
                                break;
                            default:
                                ToastUtils.showShort(courseEntity.message);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (ActivityUtils.isDestroy(view)) return;
                        view.stopRefreshing();
                        ToastUtils.showShort(view.getString(R.string.network_error));
                        // The exception text goes only to the log; + "" turns a null message into
                        // the text null.
                        Log.e(getClass().toString(), e.getMessage() + "");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // CourseListPresenter registers its course request under this same key
                        // string.
                        RxManager.getInstance().add("COURSE_FRAGMENT_GET_COURSE", disposable);
                    }

                    @Override
                    public void onComplete() {
                    }
                }

        );
    }

    /**
     * Loads the banners of one type. Both this reply and the course reply call stopRefreshing, so
     * whichever arrives first ends the refresh.
     */
    public void loadBanners(int type) {
        // type is forwarded unchanged to HomeService.loadBanners.
        bannerRepository.loadBanners(type, new Observer<BannerEntity>() {
            @Override
            public void onNext(BannerEntity bannerEntity) {
                // As in loadCourses, a closed fragment gets no stopRefreshing call and no message.
                if (ActivityUtils.isDestroy(view)) return;
                view.stopRefreshing();
                // The code routing mirrors loadCourses; only the 200 branch differs, passing the
                // banner body to setBanners.
                switch (bannerEntity.code) {
                    case -1:
                        ToastUtils.showLong(bannerEntity.message);
                        break;
                    case 200:
                        view.setBanners(bannerEntity.body);
                        break;
                    case 999:
                        ToastUtils.showLong(bannerEntity.message);
                        LoginLauncher.start(view.getActivity());
                        break;
                    default:
                        ToastUtils.showShort(bannerEntity.message);
                        break;
                }
            }

            @Override
            public void onError(Throwable e) {
                if (ActivityUtils.isDestroy(view)) return;
                // A failed banner request also ends the refresh before showing the network_error
                // text.
                view.stopRefreshing();
                ToastUtils.showShort(view.getString(R.string.network_error));
                Log.e(getClass().toString(), e.getMessage() + "");
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The banner subscription uses its own key, spelled as shown, apart from the
                // course key.
                RxManager.getInstance().add("COURSE_FRAGMENT_GET_BAMMER_LIST", disposable);
            }

            @Override
            public void onComplete() {
            }
        }

        );
    }
}
