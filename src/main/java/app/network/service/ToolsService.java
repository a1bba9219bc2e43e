/*
 * Fetches the toolbox list and runs paged keyword searches. loadTools sends only the endpoint
 * address, while searchKeywords serializes its parameters into a UTF-8 JSON body. Both go through
 * a ToolsApi built from RetrofitManager's Retrofit instance and deliver results to the observer on
 * the Android main thread.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.KeywordsEntity;
import com.bravaro.quickstores.network.entity.ToolsEntity;

import com.store.app.http.api.ToolsApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 工具相关
 */
public class ToolsService extends BaseModel {

    public final ToolsApi api;

    public ToolsService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(ToolsApi.class);
    }

    /**
     * 工具箱
     *
     * @param observer
     */
    public void loadTools(Observer<ToolsEntity> observer) {

        // No parameters are sent, so every call requests the full tool list.
        this.api.getTools("https://shop-api.example/Api/Tools/GetTools")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 关键字查询
     * @param keyword
     * @param pageIndex
     * @param observer
     */
    public void searchKeywords(String keyword, int pageIndex, Observer<KeywordsEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("pageIndex", pageIndex);
        // The page size is fixed at 15 and callers cannot change it; only pageIndex and keyword
        // vary between requests.
        jsonParam.put("pageSize", 15);
        // A null or empty keyword is put into the map unchanged; no trimming or empty check is
        // done.
        jsonParam.put("keyword", keyword);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());

        // The body built above is the only payload; the response is parsed into KeywordsEntity on
        // the main thread.
        this.api.getKeywordList("https://shop-api.example/api/mine/keyword/list", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }


}
