/*
 * Loads paged course data, both course types and course info lists, through a CourseApi built from
 * RetrofitManager's Retrofit instance. Both methods pass the full endpoint address and the page
 * index. Each call runs on the io scheduler and reports to the observer on the Android main
 * thread.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.CourseDetailEntity;
import com.bravaro.quickstores.network.entity.CourseEntity;

import com.store.app.http.api.CourseApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

public class CourseService extends BaseModel {
    public final CourseApi api;

    public CourseService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(CourseApi.class);
    }

    public void loadCourseTypes(int pageIndex, Observer<CourseEntity> observer) {
        // The page index is forwarded as given, and no range check is done here, so page 0 or a
        // negative value reaches the request unchanged.
        this.api.getCourseTypeList("https://shop-api.example"
                + "//api/course/type/list", pageIndex).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void loadCourseInfos(int pageIndex, Observer<CourseDetailEntity> observer) {
        // This is the same request shape as loadCourseTypes; only the path and the parsed entity
        // type differ.
        this.api.getCourseInfoList("https://shop-api.example"
                + "//api/course/info/list", pageIndex).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
