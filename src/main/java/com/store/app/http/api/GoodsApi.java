/*
 * Retrofit interface for product requests, each posting to a URL given per call. The list and
 * comment calls send a prebuilt RequestBody, while details, filter options and colours pass a
 * single id as a query parameter. Each call returns an RxJava Observable that runs its request
 * when subscribed.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.ColorEntity;
import com.bravaro.quickstores.network.entity.GoodsCommentEntity;
import com.bravaro.quickstores.network.entity.GoodsEntity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.OrderTypeEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface GoodsApi {

    @POST
    Observable<GoodsListEntity> getGoodsList(@Url String url, @Body RequestBody body);

    @POST
    Observable<GoodsEntity> getGoodsDetails(@Url String url, @Query("id") int id);

    @POST
    Observable<OrderTypeEntity> getFilterConfigList(@Url String url, @Query("id") int id);

    @POST
    Observable<ColorEntity> getGoodsColorList(@Url String url, @Query("id") int id);

    @POST
    Observable<GoodsCommentEntity> getGoodsCommentList(@Url String url, @Body RequestBody body);
}
