/*
 * App helpers: the VIP due time as a date, and storing a login's session and announcing it.
 */
package com.rallalio.origami.util;

import android.content.Context;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * Seconds since 1970 as "yyyy-MM-dd" in the device's time zone.
     */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /**
     * Stores the session that the request header and the drawer read, then posts the login event
     * that MainActivity receives.
     */
    public static void saveLogin(Context context, LoginResponse login) {
        SPUtils.setHasLogin(context, true);
        SPUtils.setAccessToken(context, login.getToken());
        SPUtils.setUid(context, login.getUid());
        SPUtils.setUserName(context, login.getUsername());
        EventBus.getDefault().post(login);
    }
}
