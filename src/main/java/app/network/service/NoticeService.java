/*
 * Handles notifications and customer messages. The notification methods send page values, plus a
 * type for getNotification, with a fixed endpoint address to NoticeApi. loadCustomerMessages
 * instead builds a JSON body and targets an address formed from AppConfig's imBaseUrl. All calls
 * run on the io scheduler and report to the observer on the main thread.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.MessageEntity;
import com.bravaro.quickstores.network.entity.NoticeEntity;
import com.bravaro.quickstores.network.entity.StringEntity;

import app.store.client.config.AppConfig;
import com.store.app.http.api.NoticeApi;
import com.store.app.util.RetrofitManager;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NoticeService extends BaseModel {

    public final NoticeApi api;

    public NoticeService(){
        this.api = RetrofitManager.getInstance().getRetrofit().create(NoticeApi.class);
    }

    /**
     * 添加通知记录
     * @param pageIndex
     * @param pageSize
     * @param observer
     */
    public void addNotificationRecord(int pageIndex,int pageSize,Observer<StringEntity> observer){
        // The page values are forwarded as passed, with no validation, and the response is parsed
        // into StringEntity.
        this.api.addNotificationRecord("https://shop-api.example/api/notification/query/addNotificationRecord",pageIndex,pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //通知记录
    public void getNotification(int pageIndex,int pageSize,int type,Observer<NoticeEntity> observer){
        // The type is passed as a plain int, so 0 is sent as 0 here, unlike loadCustomerMessages.
        this.api.getNotification("https://shop-api.example/api/notification/query/getNotification",pageIndex,pageSize,type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 客户发送消息通知
     * @param pageIndex
     * @param pageSize
     * @param type 类型，为0时不传
     * @param observer
     */
    public void loadCustomerMessages(int type, int userId,String content,int pageIndex,int pageSize, Observer<MessageEntity> observer) {
        Map<String,Object> jsonParam = new HashMap<>();
        // The user id is prefixed with "dsc"; for example, userId 42 becomes "dsc42".
        jsonParam.put("appUserId", "dsc" + userId);
        jsonParam.put("content", content);
        // For example, type 3 is sent as 3, while type 0 is put in as null.
        jsonParam.put("type", type==0?null:type);
        jsonParam.put("pageIndex", pageIndex);
        jsonParam.put("pageSize", pageSize);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        // imBaseUrl is read from AppConfig at call time, so a changed value takes effect on the
        // next call. It must end with a path separator, because the path is appended to it
        // directly.
        this.api.getCustomerMessageList(AppConfig.getInstance().imBaseUrl + "historyMsg/openApi/customerSee/list",body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
