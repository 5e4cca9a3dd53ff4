/*
 * Declares the Retrofit endpoints the app calls: SMS code and login by phone, QQ or WeChat code,
 * splash advertising fetch and statistics, membership payment, user info, payment methods,
 * agreement, customer service and pay config. Every method returns an RxJava Observable of
 * BaseResponse wrapping the typed body, and no request is sent until that Observable is
 * subscribed. POST methods are form-encoded, so each @Field becomes one name=value pair in the
 * request body. aliPay and pay post to the same /api/v1/pay path; the pay_type field picks the
 * channel, and the two methods differ only in the body type the reply is read as.
 */
package com.rallalio.origami.net;

import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayTypeResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.net.BaseResponse;
import com.rallalio.origami.bean.AdvertingResponse;
import com.rallalio.origami.bean.PhoneLoginResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * No method declares a header or token parameter, so any per-user identity is not passed through
 * these signatures.
 */
public interface ApiService {

    // 获取短信验证码
    @FormUrlEncoded
    @POST("/api/v1/sms")
    Observable<BaseResponse<List<Object>>> getCode(@Field("mobile") String mobile);


    // 手机号登录
    @FormUrlEncoded
    @POST("/api/v1/mobile-login")
    Observable<BaseResponse<PhoneLoginResponse>> mobileLogin(@Field("mobile") String mobile,
                                                             @Field("code") String code);

    // 登录 QQ
    @FormUrlEncoded
    @POST("/api/v1/qq-login")
    Observable<BaseResponse<LoginResponse>> qqLogin(@Field("username") String username,
                                                    @Field("avatar") String avatar,
                                                    @Field("openid") String openid);


    // 登录微信
    @FormUrlEncoded
    @POST("/api/v1/wx-login")
    Observable<BaseResponse<LoginResponse>> getAccessToken(@Field("code") String code);


    // 广告拉取
    @GET("api/v1/advertising")
    Observable<BaseResponse<AdvertingResponse>> getAdverting();


    /**
     * Reports a device-side advertising event: the integer type is sent as given, while model,
     * brand, sdkInt and release describe the device. The body is read as an untyped list, so only
     * the BaseResponse wrapper carries useful data.
     */
    @FormUrlEncoded
    @POST("/api/v1/advertising-statistical")
    Observable<BaseResponse<List<Object>>> statistical(@Field("type") int type,
                                                       @Field("model") String model,
                                                       @Field("brand") String brand,
                                                       @Field("sdkInt") int sdkInt,
                                                       @Field("release") String versionRelease);


    // 支付宝支付
    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<AliPayResponse>> aliPay(@Field("amount") String amount,
                                                    @Field("pay_type") String pay_type,
                                                    @Field("vip") int vip);

    // 拉取用户信息
    @GET("/api/v1/user-info")
    Observable<BaseResponse<UserInfoResponse>> getUserInfo();

    // 拉取支付方式
    @GET("/api/v1/get-pay-type")
    Observable<BaseResponse<List<PayTypeResponse>>> getPayType();

    // 拉取协议信息
    @GET("/api/v1/get-agreement")
    Observable<BaseResponse<AgreeMentResponse>> getAgreementInfo();


    // 拉取客服信息
    @GET("/api/v1/get-customer-service")
    Observable<BaseResponse<CustomerServiceResponse>> getCustomerService();


    // 拉取付费配置
    @GET("/api/v1/get-pay-config")
    Observable<BaseResponse<PayConfigResponse>> getPayConfig();

    // 微信支付
    @FormUrlEncoded
    @POST("/api/v1/pay")
    Observable<BaseResponse<WeChartPayResponse>> pay(@Field("amount") String amount,
                                                     @Field("pay_type") String pay_type,
                                                     @Field("vip") int vip);
}
