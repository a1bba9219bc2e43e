/*
 * Retrofit POST declarations for notices: marking a notification read for a user and id, paging
 * notifications by type, and listing customer messages from a caller-built request body, each at
 * an address passed through @Url.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.MessageEntity;
import com.bravaro.quickstores.network.entity.NoticeEntity;
import com.bravaro.quickstores.network.entity.StringEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface NoticeApi {

    //添加通知记录（标记已读）
    @POST
    Observable<StringEntity> addNotificationRecord(@Url String url, @Query("userId") int userId, @Query("id") int id);

    @POST
    Observable<NoticeEntity> getNotification(@Url String url, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type);

    @POST
    Observable<MessageEntity> getCustomerMessageList(@Url String url, @Body RequestBody body);
}
