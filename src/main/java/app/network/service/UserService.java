package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.BaseEntity;
import com.bravaro.quickstores.network.entity.CouponEntity;
import com.bravaro.quickstores.network.entity.DistributeEntity;
import com.bravaro.quickstores.network.entity.IdentityEntity;
import com.bravaro.quickstores.network.entity.MyMenusEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;

import d.d.a.a.d_2;
import d.d.a.a.h_2;
import com.store.app.config.AppConfig;
import com.store.app.config.AppConstants;
import com.store.app.http.api.UserApi;
import com.store.app.util.RetrofitManager;
import com.store.app.util.SpUtils;

import e.a.s;

import h.c0;
import h.w;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户相关
 */
public class UserService extends BaseModel {

    public final UserApi api;

    public UserService() {
        this.api = RetrofitManager.getInstance().getRetrofit().create(UserApi.class);
    }

    /**
     * 用户登录
     *
     * @param smsCode
     * @param observer
     */
    public void login(String phone, String smsCode, s<UserEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("smsCode", smsCode);
        // Current epoch milliseconds sent as a decimal string, so the JSON holds a quoted value,
        // not a number.
        jsonParam.put("timeStamp", String.valueOf(System.currentTimeMillis()));

        c0 body = c0.create(w.b("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        this.api.login("https://shop-api.example/api/access/user/login", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * 本机号码一键登录
     * @param accessToken
     * @param observer
     */
    public void loginByAccessToken(String accessToken, s<UserEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("accessToken", accessToken);

        c0 body = c0.create(w.b("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        this.api.loginByAccessToken("https://shop-api.example/api/access/numberAuthentication/login", body)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    //完善个人信息
    public void updateUserInfo(String userInfo,s<UserEntity> observer){
        // userInfo is passed as a ready string, and nothing here builds or checks it.
        this.api.updateUserInfo("https://shop-api.example/api/mine/userInfo/update",userInfo)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * 用户注册
     *
     * @param phone
     * @param password
     * @param smsCode
     * @param observer
     */
    public void register(String phone, String password, String smsCode, s<UserEntity> observer) {

        // The map is handed to the API as is, unlike login, which builds a JSON body. Every value
        // here is a String.
        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("password", password);
        jsonParam.put("smsCode", smsCode);


        this.api.register("https://shop-api.example/Api/User/Regist", jsonParam)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * 查询用户信息
     *
     * @param observer
     */
    public void loadUserInfo(s<UserEntity> observer) {

        this.api.getUserInfo("https://shop-api.example/api/mine/user/info")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    //分销
    public void submitDistribution(int rootId,String contentText,s<DistributeEntity> observer){
        // A missing phone, key or CID falls back to an empty string.
        String phone = SpUtils.getString("USER_PHONE", "");


        String brand = d_2.h();
        String model = d_2.i();
        String deviceId = d_2.j();

        // Java evaluates the default argument first, so h_2.a(true) runs on every call, even when
        // USER_IP is saved.
        String ip = SpUtils.getString("USER_IP", h_2.a(true));
        String key = SpUtils.getString(AppConstants.key, "");
        // Sent as a long of epoch milliseconds, unlike login's string timestamp.
        long millis = System.currentTimeMillis();
        String cid = SpUtils.getString("CID", "");

        // A user must already be saved under USER_INFO, because its approval flag is sent with the
        // request.
        String userInfo = SpUtils.getString("USER_INFO", null);
        UserEntity.UserBean user = new Gson().fromJson(userInfo, UserEntity.UserBean.class);
        // This is the same "dsc" prefix NoticeService puts before user ids.
        String appKey = "dsc";
        // Argument order must match the UserApi method, and phone fills two slots.
        this.api.distribute(AppConfig.getInstance().imBaseUrl+"Im/distribute",rootId,phone,phone,user.getIsApprove(),brand,model,deviceId,ip,millis,cid,appKey,key,contentText)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    //我的工具列表
    public void loadMenus(int pageIndex,s<MyMenusEntity> observer){
        this.api.getToolList("https://shop-api.example//api/mine/tool/list",pageIndex)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    //领取优惠券
    public void receiveCoupon(String telephone,String couponKey,s<CouponEntity> observer){
        // imBaseUrl must end with a slash, since the path is appended without one.
        this.api.receiveCoupon(AppConfig.getInstance().imBaseUrl+"imCoupon/receive/coupon",telephone,couponKey)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * Im 动态词
     *
     * @param appKey
     * @param observer
     */
    public void loadIdentity(int appKey, s<IdentityEntity> observer) {
        String phone = SpUtils.getString("USER_PHONE", "");

        //获取用户信息
        String user = SpUtils.getString("USER_INFO", null);
        UserEntity.UserBean uerInfo = new Gson().fromJson(user, UserEntity.UserBean.class);
        this.api.getIdentity(AppConfig.getInstance().imBaseUrl+"Im/getIdentity")
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * 用户注册号码是否存在
     *
     * @param phone
     * @param observer
     */
    public void checkPhoneRegistered(String phone, s<UserEntity> observer) {
        this.api.isPhoneRegistered("https://shop-api.example/Api/User/IsPhoneRegist", phone)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);
    }

    /**
     * 用户密码重置
     *
     * @param phone
     * @param password
     * @param smsCode
     * @param observer
     */
    public void resetPassword(String phone, String password, String smsCode, s<BaseEntity> observer) {

        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("password", password);
        jsonParam.put("smsCode", smsCode);

        this.api.updatePassword("https://shop-api.example/Api/User/UpdatePwd", jsonParam)
                .subscribeOn(e.a.f0.a_2.b())
                .observeOn(e.a.x.b.a_2.a()).subscribe(observer);

    }
}
