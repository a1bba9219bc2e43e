/*
 * Builds one shared Retrofit whose OkHttp client redirects requests aimed at the fixed shop host
 * to the configured server and adds the stored login token to every request. Services are created
 * from getRetrofit(), and getInstance creates the manager lazily under a lock.
 */
package com.store.app.util;

import app.store.client.config.AppConfig;
import app.store.client.utils.SpUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for all services. The services write full https://shop-api.example/... URLs;
 * the interceptor sends those to AppConfig.baseUrl and adds the login token header.
 */
public class RetrofitManager {
    public static final String SHOP_HOST = "shop-api.example";

    public static RetrofitManager instance;

    public final Retrofit retrofit;

    public RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url();
                    if (SHOP_HOST.equals(url.host())) {
                        // The base URL is read on every request, so a changed AppConfig baseUrl
                        // applies to later calls without rebuilding the client. Only the scheme,
                        // host and port are copied, so a request's path and query stay as written
                        // and any path inside baseUrl is ignored.
                        HttpUrl base = HttpUrl.get(AppConfig.getInstance().baseUrl);
                        url = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
                    }
                    // header() replaces any token header that is already present instead of adding
                    // a second one.
                    return chain.proceed(request.newBuilder()
                            .url(url)
                            .header("token", SpUtils.getString("TOKEN", ""))
                            .build());
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl("https://" + SHOP_HOST + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
