/*
 * Retrofit POST declarations for the account: password and access-token login, registration,
 * profile read and update, distribution signup, the menu list, coupon redemption, identity lookup,
 * a registered-phone check and a password change. The address of each call comes through @Url.
 * Arguments travel as a caller-built RequestBody, as single query parameters or as a map of query
 * parameters, and every result is an RxJava Observable of the parsed entity.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.BaseEntity;
import com.bravaro.quickstores.network.entity.CouponEntity;
import com.bravaro.quickstores.network.entity.DistributeEntity;
import com.bravaro.quickstores.network.entity.IdentityEntity;
import com.bravaro.quickstores.network.entity.MyMenusEntity;
import com.bravaro.quickstores.network.entity.UserEntity;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UserApi {

    /**
     * Credentials travel in the body rather than the query string, so the caller decides the
     * body's format.
     */
    @POST
    Observable<UserEntity> login(@Url String url, @Body RequestBody body);

    @POST
    Observable<UserEntity> loginByAccessToken(@Url String url, @Body RequestBody body);

    /**
     * The whole profile goes as one query string, so the caller must serialize it first.
     */
    @POST
    Observable<UserEntity> updateUserInfo(@Url String url, @Query("userInfo") String userInfo);

    /**
     * Each map entry becomes one query parameter, and nothing here checks for required keys.
     */
    @POST
    Observable<UserEntity> register(@Url String url, @QueryMap Map<String, String> params);

    @POST
    Observable<UserEntity> getUserInfo(@Url String url);

    //分销
    @POST
    Observable<DistributeEntity> distribute(@Url String url, @Query("rootId") int rootId, @Query("telephone") String telephone,
                                            @Query("phone") String phone, @Query("isApprove") int isApprove,
                                            @Query("brand") String brand, @Query("model") String model,
                                            @Query("deviceId") String deviceId, @Query("ip") String ip,
                                            @Query("timeStamp") long timeStamp, @Query("cid") String cid,
                                            @Query("appKey") String appKey, @Query("key") String key,
                                            @Query("content") String content);

    @POST
    Observable<MyMenusEntity> getToolList(@Url String url, @Query("pageIndex") int pageIndex);

    @POST
    Observable<CouponEntity> receiveCoupon(@Url String url, @Query("telephone") String telephone, @Query("couponKey") String couponKey);

    @POST
    Observable<IdentityEntity> getIdentity(@Url String url);

    @POST
    Observable<UserEntity> isPhoneRegistered(@Url String url, @Query("phone") String phone);

    @POST
    Observable<BaseEntity> updatePassword(@Url String url, @QueryMap Map<String, String> params);
}
