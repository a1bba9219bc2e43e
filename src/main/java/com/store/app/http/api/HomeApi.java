/*
 * Retrofit service declarations for the home screen's data: goods categories, progress, banners,
 * recommended goods, a paged operation list and the system configuration. Every method is a POST
 * whose full address is passed in at call time through @Url, and each returns an RxJava Observable
 * that emits the parsed entity.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.CommonEntity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;
import com.bravaro.quickstores.network.entity.ProgressEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeApi {

    @POST
    Observable<HomeCategoryEntity> getGoodsCategoryList(@Url String url, @Query("type") int type);

    @POST
    Observable<ProgressEntity> getMedicalProgress(@Url String url, @Query("type") int type);

    @POST
    Observable<BannerEntity> getBannerList(@Url String url, @Query("type") int type);

    /**
     * The RequestBody is sent as given, with no converter applied, so the caller chooses and
     * encodes its content.
     */
    @POST
    Observable<GoodsListEntity> getRecommendGoodsList(@Url String url, @Body RequestBody body);

    @POST
    Observable<CommonEntity> queryOperation(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //系统配置
    @POST
    Observable<ConfigEntity> getConfig(@Url String url);
}
