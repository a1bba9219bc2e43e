/*
 * Fetches a paged application list over HTTP. The constructor builds an ApplicationApi
 * implementation from the Retrofit instance that RetrofitManager provides. loadApplications runs
 * the request on the io scheduler and hands the result to the caller's observer on the Android
 * main thread.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.AppEntity;

import com.store.app.http.api.ApplicationApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

public class ApplicationService extends BaseModel {
    public final ApplicationApi api;

    public ApplicationService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(ApplicationApi.class);
    }

    public void loadApplications(int pageIndex, Observer<AppEntity> observer) {
        // Nothing is returned, so a caller can only cancel through the Disposable its observer
        // receives in onSubscribe.
        this.api.getApplicationList("https://shop-api.example/api/application/query/list", pageIndex).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
