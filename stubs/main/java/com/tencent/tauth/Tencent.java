/*
 * Stand-in for the QQ SDK (a sign-in service, not served by any registry). Login goes through the
 * QQ app, which is never on this device: login() always answers that through the listener. The QQ app's
 * answer comes back as an activity result whose "key_response" extra is the login's JSON
 * (openid, nickname, figureurl_qq_2); onActivityResultData hands it to the listener.
 * Only the members the app calls.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError("未安装QQ客户端"));
        return -1;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("key_response") == null) {
            listener.onCancel();
            return true;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            listener.onError(new UiError("QQ登录返回数据有误"));
        }
        return true;
    }
}
