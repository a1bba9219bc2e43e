package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.AppEntity;

import com.store.app.http.api.ApplicationApi;
import com.store.app.util.RetrofitManager;

import e.a.s;

public class ApplicationService extends BaseModel {
    public final ApplicationApi api;

    public ApplicationService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(ApplicationApi.class);
    }

    /**
     * Starts the request at once; the application list page for pageIndex goes only to observer,
     * and nothing is returned.
     */
    public void loadApplications(int pageIndex, s<AppEntity> observer) {
        this.api.getApplicationList("https://shop-api.example/api/application/query/list", pageIndex).subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }
}
