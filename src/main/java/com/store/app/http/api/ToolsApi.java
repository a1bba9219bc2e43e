/*
 * Retrofit POST declarations that fetch the tools list and, from a caller-built request body, the
 * keyword list, each at an address passed through @Url.
 */
package com.store.app.http.api;

import com.bravaro.quickstores.network.entity.KeywordsEntity;
import com.bravaro.quickstores.network.entity.ToolsEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ToolsApi {

    @POST
    Observable<ToolsEntity> getTools(@Url String url);

    @POST
    Observable<KeywordsEntity> getKeywordList(@Url String url, @Body RequestBody body);
}
