/*
 * Issues goods queries: a filterable paged goods list, single-item details, filter configuration,
 * color options and paged comments. The list and comment queries put their parameters into a map
 * and serialize it with org.json into a UTF-8 JSON request body for GoodsApi. The other three
 * queries pass a single id. Every call subscribes on the io scheduler and delivers to the given
 * observer on the Android main thread, so observers may touch views directly.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.ColorEntity;
import com.bravaro.quickstores.network.entity.GoodsCommentEntity;
import com.bravaro.quickstores.network.entity.GoodsEntity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.OrderTypeEntity;

import com.store.app.http.api.GoodsApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品相关
 */
public class GoodsService extends BaseModel {

    /**
     * Built once in the constructor and shared by every method of the instance.
     */
    public final GoodsApi api;

    public GoodsService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(GoodsApi.class);
    }

    /**
     * 查询商品信息
     *
     * @param keyWords   关键字
     * @param observer
     */
    public void loadGoodsList(int pageIndex, int pageSize,int categoryId,String keyWords,int orderType,String orderFieldValue, Observer<GoodsListEntity> observer) {
        // The map becomes the JSON object, so each key here is a JSON field name and has to match
        // what the endpoint reads.
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("pageIndex", pageIndex);
        jsonParam.put("pageSize", pageSize);
        // A categoryId of 0 is put in as null instead of the number 0. For example, categoryId 5
        // is sent as 5, while categoryId 0 is not sent as a number.
        jsonParam.put("categoryId", categoryId==0?null:categoryId);
        // keyWords and orderFieldValue go into the map unchanged; a null is neither replaced nor
        // trimmed.
        jsonParam.put("keyWords", keyWords);
        jsonParam.put("orderType", orderType);
        jsonParam.put("orderFieldValue", orderFieldValue);
        // new JSONObject(map).toString() produces text such as {"pageIndex":1,"pageSize":10,...},
        // and the media type marks it as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        this.api.getGoodsList("https://shop-api.example/api/goodsSupply/info/list", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询商品信息
     *
     * @param id
     * @param observer
     */
    public void loadGoodsDetails(int id, Observer<GoodsEntity> observer) {

        // Only the id travels with the address; how it is placed in the request is fixed by the
        // GoodsApi declaration, not here.
        this.api.getGoodsDetails("https://shop-api.example/api/home/goods/details", id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 过滤器选择
     * @param id
     * @param observer
     */
    public void loadFilterConfig(int id, Observer<OrderTypeEntity> observer) {

        // This uses the same single-id pattern as loadGoodsDetails, with the response parsed into
        // OrderTypeEntity.
        this.api.getFilterConfigList("https://shop-api.example/api/goodsSupply/filterConfig/list", id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询商品颜色
     * @param id
     * @param observer
     */
    public void loadGoodsColors(int id, Observer<ColorEntity> observer) {

        this.api.getGoodsColorList("https://shop-api.example/api/home/goodsColor/list", id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void loadGoodsComments(int goodsId, int pageIndex, int pageSize, Observer<GoodsCommentEntity> observer) {
        // Unlike loadGoodsList, no value is mapped to null here, so a goodsId of 0 is sent as the
        // number 0.
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("goodsId", goodsId);
        jsonParam.put("pageIndex", pageIndex);
        jsonParam.put("pageSize", pageSize);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());

        this.api.getGoodsCommentList("https://shop-api.example/api/home/goodsComment/list", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
