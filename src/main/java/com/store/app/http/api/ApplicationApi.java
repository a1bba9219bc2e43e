/*
 * Retrofit interface that posts to a URL given by the caller, sends the page number as a query
 * parameter and returns an observable application list.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.AppEntity;

import io.reactivex.Observable;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApplicationApi {

    @POST
    Observable<AppEntity> getApplicationList(@Url String url, @Query("pageIndex") int pageIndex);
}
