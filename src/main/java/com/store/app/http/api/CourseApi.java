/*
 * Retrofit interface with two paged POST calls, one for course types and one for course content.
 * Both take the target URL and a pageIndex query parameter.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.CourseDetailEntity;
import com.bravaro.quickstores.network.entity.CourseEntity;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface CourseApi {

    @POST
    Observable<CourseEntity> getCourseTypeList(@Url String url, @Query("pageIndex") int pageIndex);

    @POST
    Observable<CourseDetailEntity> getCourseInfoList(@Url String url, @Query("pageIndex") int pageIndex);
}
