/*
 * Wraps account operations: SMS-code login, one-tap number login, registration, password reset,
 * profile update and lookup. It also makes distribution, coupon and identity calls to an address
 * built from AppConfig's imBaseUrl. Requests take three shapes: org.json bodies (login,
 * loginByAccessToken), plain string maps (register, resetPassword) and individual arguments (the
 * rest). submitDistribution also gathers device details and values saved through SpUtils before
 * calling. Each request runs on the io scheduler and reaches the observer on the Android main
 * thread.
 */
package app.network.service;

import base.BaseModel;

import com.bravaro.quickstores.network.entity.BaseEntity;
import com.bravaro.quickstores.network.entity.CouponEntity;
import com.bravaro.quickstores.network.entity.DistributeEntity;
import com.bravaro.quickstores.network.entity.IdentityEntity;
import com.bravaro.quickstores.network.entity.MyMenusEntity;
import com.bravaro.quickstores.network.entity.UserEntity;
import com.google.gson.Gson;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import app.store.client.config.AppConfig;
import com.store.app.config.AppConstants;
import com.store.app.http.api.UserApi;
import com.store.app.util.RetrofitManager;
import app.store.client.utils.SpUtils;

import io.reactivex.Observer;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户相关
 */
public class UserService extends BaseModel {

    /**
     * Created in the constructor and shared by every method, including calls that go to the
     * imBaseUrl host.
     */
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
    public void login(String phone, String smsCode, Observer<UserEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("smsCode", smsCode);
        // The current time in milliseconds is sent as a string, not a number, so the JSON holds it
        // in quotes.
        jsonParam.put("timeStamp", String.valueOf(System.currentTimeMillis()));

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        this.api.login("https://shop-api.example/api/access/user/login", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 本机号码一键登录
     * @param accessToken
     * @param observer
     */
    public void loginByAccessToken(String accessToken, Observer<UserEntity> observer) {
        Map<String, Object> jsonParam = new HashMap<>();
        // The access token is the only field; it is sent as given, without an empty or null check.
        jsonParam.put("accessToken", accessToken);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(jsonParam).toString());
        this.api.loginByAccessToken("https://shop-api.example/api/access/numberAuthentication/login", body)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //完善个人信息
    public void updateUserInfo(String userInfo,Observer<UserEntity> observer){
        // The profile arrives as one prepared string; this method neither builds nor checks it.
        this.api.updateUserInfo("https://shop-api.example/api/mine/userInfo/update",userInfo)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 用户注册
     *
     * @param phone
     * @param password
     * @param smsCode
     * @param observer
     */
    public void register(String phone, String password, String smsCode, Observer<UserEntity> observer) {

        // A Map<String, String> is passed to UserApi directly instead of being turned into a JSON
        // RequestBody here, so its encoding is fixed by the UserApi declaration.
        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("password", password);
        jsonParam.put("smsCode", smsCode);


        this.api.register("https://shop-api.example/Api/User/Regist", jsonParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 查询用户信息
     *
     * @param observer
     */
    public void loadUserInfo(Observer<UserEntity> observer) {

        // Only the address is passed; which user is returned is not decided by any argument here.
        this.api.getUserInfo("https://shop-api.example/api/mine/user/info")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //分销
    public void submitDistribution(int rootId,String contentText,Observer<DistributeEntity> observer){
        // The phone number comes from SpUtils storage; when it is missing, it becomes an empty
        // string rather than null.
        String phone = SpUtils.getString("USER_PHONE", "");


        // Brand, model and the unique device id are read from the device again on every call, not
        // cached.
        String brand = DeviceUtils.getManufacturer();
        String model = DeviceUtils.getModel();
        String deviceId = DeviceUtils.getUniqueDeviceId();

        // Java evaluates the default argument first, so NetworkUtils.getIPAddress(true) runs on every call, even when
        // USER_IP is saved.
        String ip = SpUtils.getString("USER_IP", NetworkUtils.getIPAddress(true));
        // The value stored under AppConstants.key and the CID both default to an empty string when
        // absent.
        String key = SpUtils.getString(AppConstants.key, "");
        long millis = System.currentTimeMillis();
        String cid = SpUtils.getString("CID", "");

        // USER_INFO defaults to null, and Gson returns null for null input. A saved user JSON is
        // therefore needed before this runs, because the call below reads the user's approval
        // flag.
        String userInfo = SpUtils.getString("USER_INFO", null);
        UserEntity.UserBean user = new Gson().fromJson(userInfo, UserEntity.UserBean.class);
        // The fixed appKey "dsc" matches the prefix used for user ids in
        // NoticeService.loadCustomerMessages.
        String appKey = "dsc";
        // phone fills two argument positions. It is followed by the approval flag, the device
        // data, the ip, the millisecond timestamp, the CID, appKey, the stored key and the content
        // text.
        this.api.distribute(AppConfig.getInstance().imBaseUrl+"Im/distribute",rootId,phone,phone,user.getIsApprove(),brand,model,deviceId,ip,millis,cid,appKey,key,contentText)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //我的工具列表
    public void loadMenus(int pageIndex,Observer<MyMenusEntity> observer){
        // Only the page index is sent; no page size is passed from here.
        this.api.getToolList("https://shop-api.example//api/mine/tool/list",pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    //领取优惠券
    public void receiveCoupon(String telephone,String couponKey,Observer<CouponEntity> observer){
        // Like submitDistribution, this uses the imBaseUrl from AppConfig, with telephone and
        // couponKey passed as separate arguments.
        this.api.receiveCoupon(AppConfig.getInstance().imBaseUrl+"imCoupon/receive/coupon",telephone,couponKey)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Im 动态词
     *
     * @param appKey
     * @param observer
     */
    public void loadIdentity(int appKey, Observer<IdentityEntity> observer) {
        this.api.getIdentity(AppConfig.getInstance().imBaseUrl+"Im/getIdentity")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 用户注册号码是否存在
     *
     * @param phone
     * @param observer
     */
    public void checkPhoneRegistered(String phone, Observer<UserEntity> observer) {
        // The phone string is passed unchanged, without format checks, and the answer is parsed
        // into UserEntity.
        this.api.isPhoneRegistered("https://shop-api.example/Api/User/IsPhoneRegist", phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 用户密码重置
     *
     * @param phone
     * @param password
     * @param smsCode
     * @param observer
     */
    public void resetPassword(String phone, String password, String smsCode, Observer<BaseEntity> observer) {

        Map<String, String> jsonParam = new HashMap<>();
        jsonParam.put("telephone", phone);
        jsonParam.put("password", password);
        jsonParam.put("smsCode", smsCode);

        // This has the same request shape as register: the string map is passed as it is, and the
        // response is parsed into BaseEntity.
        this.api.updatePassword("https://shop-api.example/Api/User/UpdatePwd", jsonParam)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);

    }
}
