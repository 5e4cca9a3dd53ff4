/*
 * QQ login: starts the QQ SDK's login and, when the SDK answers with the user's openid, name and
 * avatar, logs in to the app's server with them and stores the session.
 */
package com.rallalio.origami.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.origami.net.HttpEngine;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * One shared instance. Each login call stores the application context that the listener's server
 * call uses later, so login must run before the SDK's answer arrives through onActivityResult.
 */
public class QqUtils {
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static QqUtils instance;

    private Tencent tencent;
    /**
     * This is the application context rather than the activity, so the long-lived singleton does
     * not keep a closed activity alive. Each login call replaces it.
     */
    private Context context;

    /**
     * One listener serves both tencent.login and onActivityResult, so every answer from the SDK
     * ends up here, whichever path it takes.
     */
    private final IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            // The SDK's success answer is read as a JSON object, and optString gives "" for a
            // missing key instead of throwing.
            JSONObject json = (JSONObject) response;
            HttpEngine.qqLogin(json.optString("nickname"), json.optString("figureurl_qq_2"), json.optString("openid"),
                    new MyObserver<LoginResponse>(context) {
                        @Override
                        public void onSuccess(LoginResponse loginResponse) {
                            // Stores the token, uid and name, then posts the login event.
                            AppUtils.saveLogin(context, loginResponse);
                        }

                        @Override
                        public void onFail(String msg) {
                            ToastUtils.show(msg);
                        }
                    });
        }

        @Override
        public void onError(UiError uiError) {
            ToastUtils.show("QQ登录失败：" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            ToastUtils.show("已取消QQ登录");
        }
    };

    /**
     * synchronized, so two threads calling at once cannot each create their own instance.
     */
    public static synchronized QqUtils getInstance() {
        if (instance == null) {
            instance = new QqUtils();
        }
        return instance;
    }

    public void login(Activity activity) {
        context = activity.getApplicationContext();
        // The Tencent instance is created on the first login and reused by later ones.
        if (tencent == null) {
            tencent = Tencent.createInstance(QQ_APP_ID, context);
        }
        tencent.login(activity, "all", loginListener);
    }

    /**
     * The activity that started the login must pass its results on here so the SDK can hand them
     * to loginListener; LoginTest drives this with Tencent.REQUEST_LOGIN.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
    }
}
