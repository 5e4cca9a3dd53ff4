/*
 * Adds an "authentication" header to every outgoing OkHttp request. The header is built from the
 * app id, the install channel and, once the user is logged in, the uid and access token read
 * through SPUtils. The text is Base64-encoded, prefixed with "user " and the request then proceeds
 * down the chain.
 */
package com.rallalio.mylibrary.net.intercepter;

import android.text.TextUtils;

import com.rallalio.mylibrary.BuildConfig;
import com.rallalio.mylibrary.MyLibraryApp;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.util.Base64Utils;
import com.rallalio.mylibrary.util.SPUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    private SPUtils spUtils;

    @Override
    public Response intercept(Chain chain) throws IOException {
        String channel = WalleChannelReader.getChannel(MyLibraryApp.getApplication());
        // An empty or null channel falls back to "vivo", so with APP_ID 58 the base text is
        // "58-vivo-zhezhi".
        if (TextUtils.isEmpty(channel)) {
            channel = "vivo";
        }
        String zhezhi = BuildConfig.APP_ID + "-" + channel + "-" + "zhezhi";
        Request request;
        if (SPUtils.isLogin(MyLibraryApp.getApplication())) {
            String token = SPUtils.getAccessToken(MyLibraryApp.getApplication());
            int uid = SPUtils.getUid(MyLibraryApp.getApplication());
            // Logged in with uid 7 and token "abc", the text becomes "58-vivo-zhezhi-7-abc" before
            // it is encoded.
            zhezhi = zhezhi + "-" + uid + "-" + token;
            zhezhi = Base64Utils.encodeToString(zhezhi);
            // addHeader appends, so any authentication header already on the request is kept
            // alongside this one.
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + zhezhi.trim())
                    .build();
        } else {
            zhezhi = Base64Utils.encodeToString(zhezhi).trim();
            request = chain.request().newBuilder()
                    .addHeader("authentication", "user " + zhezhi)
                    .build();
        }
        return chain.proceed(request);
    }
}
