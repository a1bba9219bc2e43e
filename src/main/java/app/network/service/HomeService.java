/*
 * Fetches goods categories, medical progress, banners, recommended goods, operation notifications
 * and the system configuration. Most methods pass a single type value, or page values, together
 * with the endpoint address to HomeApi. Only loadRecommendedGoods builds a JSON body from a
 * parameter map. Every method performs the request on the io scheduler and delivers to the
 * observer on the Android main thread, so observer callbacks must not block.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.BannerEntity;
import com.bravaro.quickstores.network.entity.CommonEntity;
import com.bravaro.quickstores.network.entity.ConfigEntity;
import com.bravaro.quickstores.network.entity.GoodsListEntity;
import com.bravaro.quickstores.network.entity.HomeCategoryEntity;
import com.bravaro.quickstores.network.entity.ProgressEntity;

import com.store.app.http.api.HomeApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class HomeService extends BaseModel {

    /**
     * Created in the constructor from RetrofitManager's Retrofit instance and used by every method
     * below.
     */
    public final HomeApi api;

    public HomeService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(HomeApi.class);
    }

    /**
     * 首页类型状态
     *
     * @param observer
     */
    public void loadGoodsCategories(int type, Observer<HomeCategoryEntity> observer) {
        // The int type is forwarded unchanged; this class does not check its range or meaning.
        this.api.getGoodsCategoryList("https://shop-api.example//api/home/goodsCategory/list",type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询学术进展
     *
     * @param type
     * @param observer
     */
    public void loadMedicalProgress(int type, Observer<ProgressEntity> observer) {
        // The request carries the same type argument pattern as loadGoodsCategories, with the
        // response parsed into ProgressEntity.
        this.api.getMedicalProgress("https://shop-api.example/api/mdedicalProgress/progress/selectMdedicalProgress",type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Banner
     *
     * @param observer
     */
    public void loadBanners(int type, Observer<BannerEntity> observer) {
        // Banners are also selected by a plain int type passed straight through with the address.
        this.api.getBannerList("https://shop-api.example//api/home/banner/list",type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 推荐的商品
     *
     * @param pageIndex
     * @param pageSize
     * @param keyWords 关键字搜索
     * @param goodsType
     * @param observer
     */
    public void loadRecommendedGoods(int pageIndex, int pageSize, String keyWords, int goodsType, Observer<GoodsListEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("pageIndex", pageIndex);
        jsonParam.put("pageSize", pageSize);
        // A null keyWords is put into the map unchanged; no empty-string default is applied.
        jsonParam.put("keyWords", keyWords);
        // The goodsType parameter is sent under the JSON key "type", not "goodsType".
        jsonParam.put("type", goodsType);

        // The map is serialized with org.json and wrapped as a UTF-8 JSON body, the same way as
        // the goods list query.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());

        this.api.getRecommendGoodsList("https://shop-api.example//api/home/goodsRecommend/list", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }



   //通知公告
    public void queryOperationNotifications(int pageIndex,int pageSize,Observer<CommonEntity> observer){
        // pageIndex and pageSize are passed as separate arguments rather than inside a JSON body.
        this.api.queryOperation("https://shop-api.example/api/notification/query/operation",pageIndex,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //系统配置（客服电话、入口图标、视频、刷新样式等）
    public void loadConfig(Observer<ConfigEntity> observer) {
        // Only the observer is taken, and nothing is cached here, so each call fetches the whole
        // configuration again.
        this.api.getConfig("https://shop-api.example/api/home/config/list")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
