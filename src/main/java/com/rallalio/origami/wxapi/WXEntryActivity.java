/*
 * WeChat's callback screen: WeChat opens it with its answer to a request. An auth answer's code
 * becomes a login on the app's server, whose session is stored; then the screen closes.
 */
package com.rallalio.origami.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.origami.bean.Constants;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.util.AppUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's SDK opens this screen by class name, and handleIntent routes each answer to onReq or
 * onResp.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new API object is made for each instance of the screen, using Constants.APP_ID; the
        // last argument turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest answer when the running screen is
        // reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that come from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // An answer that is not an auth answer, or an auth answer with an error such as a user
        // cancel, shows a toast and closes without storing anything.
        if (baseResp.getType() != ConstantsAPI.COMMAND_SENDAUTH || baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            ToastUtils.show("微信授权未完成");
            finish();
            return;
        }
        // The type check above is what makes this cast hold. The screen stays open until the
        // server has swapped the code for a session, then closes whether that succeeds or fails.
        HttpEngine.getAccessToken(((SendAuth.Resp) baseResp).code, new MyObserver<LoginResponse>(this) {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                AppUtils.saveLogin(WXEntryActivity.this, loginResponse);
                finish();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
                finish();
            }
        });
    }
}
