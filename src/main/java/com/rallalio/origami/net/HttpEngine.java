/*
 * Wraps each ApiService call in a static method that subscribes an observer supplied by the
 * caller, so a screen starts a request in one line and gets the result on the UI thread. Every
 * method goes through setSubscribe, which runs the HTTP work on the IO scheduler and delivers
 * results to the Android main thread. The shared ApiService is built once when the class loads.
 * The payment wrappers fix the pay_type field, so callers pass only an amount and a tier id.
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
import com.rallalio.mylibrary.net.RetrofitServiceManager;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.origami.bean.AdvertingResponse;
import com.rallalio.origami.bean.PhoneLoginResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HttpEngine {

    /**
     * Created in the static initializer from the RetrofitServiceManager singleton, so that manager
     * must be usable before any HttpEngine method is first touched.
     */
    private static ApiService apiService = RetrofitServiceManager.getInstance().create(ApiService.class);
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Subscribing starts the request: subscribeOn puts the network call on an IO thread, and
     * observeOn moves results back to the main thread so observers may update views. The shared T
     * ties the Observable's body type to the observer, so passing a mismatched observer fails to
     * compile.
     */
    private static <T> void setSubscribe(Observable<BaseResponse<T>> observable, BaseObserver<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    // 登录微信
    public static void getAccessToken(String code, BaseObserver<LoginResponse> observer) {
        setSubscribe(apiService.getAccessToken(code), observer);
    }

    // 微信支付
    public static void pay(String amount, int vip, BaseObserver<WeChartPayResponse> observer) {
        // The pay_type is always "wechat" here, so the shared /api/v1/pay endpoint returns a
        // WeChat Pay order.
        setSubscribe(apiService.pay(amount, "wechat", vip), observer);
    }

    // 支付宝支付
    public static void aliPay(String amount, int vip, BaseObserver<AliPayResponse> observer) {
        // Same endpoint as pay, but with pay_type "alipay" and an AliPayResponse body.
        setSubscribe(apiService.aliPay(amount, "alipay", vip), observer);
    }

    // 拉取充值展示信息
    public static void getPayConfig(MyObserver<PayConfigResponse> observer) {
        // Accepts a MyObserver, which the call to setSubscribe shows is a kind of BaseObserver.
        setSubscribe(apiService.getPayConfig(), observer);
    }

    // 拉取用户信息
    public static void getUserInfo(BaseObserver<UserInfoResponse> observer) {
        setSubscribe(apiService.getUserInfo(), observer);
    }

    // 拉取协议信息
    public static void getAgreementInfo(BaseObserver<AgreeMentResponse> observer) {
        setSubscribe(apiService.getAgreementInfo(), observer);
    }

    // 拉取客服信息
    public static void getCustomerService(BaseObserver<CustomerServiceResponse> observer) {
        setSubscribe(apiService.getCustomerService(), observer);
    }

    // 拉取支付方式
    public static void getPayType(BaseObserver<List<PayTypeResponse>> observer) {
        setSubscribe(apiService.getPayType(), observer);
    }


    // 拉取验证码
    public static void getCode(String phone, MyObserver<List<Object>> observer) {
        setSubscribe(apiService.getCode(phone), observer);
    }

    // 手机号登录
    public static void phoneLogin(String phone, String code, MyObserver<PhoneLoginResponse> observer) {
        setSubscribe(apiService.mobileLogin(phone, code), observer);
    }

    // QQ登录
    public static void qqLogin(String username, String avatar, String openid,
                               MyObserver<LoginResponse> observer) {
        setSubscribe(apiService.qqLogin(username, avatar, openid), observer);
    }

    // 拉取开屏广告
    public static void getAdverting(BaseObserver<AdvertingResponse> observer) {
        setSubscribe(apiService.getAdverting(), observer);
    }



    public static void statistical(int type, String model, String brand, int sdkInt, String release,
                                   BaseObserver<List<Object>> observer) {
        setSubscribe(apiService.statistical(type, model, brand, sdkInt, release), observer);
    }

}
