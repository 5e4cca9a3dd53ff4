/*
 * Reads and writes app flags and the logged-in user's data in four private SharedPreferences
 * files. "emotion" holds the first-open flag, "has_use" and "gif_has_use" hold one-time-use flags,
 * and "user" holds login, token, uid, name, VIP, ad and TuiJian values. Every setter uses apply(),
 * so getters see the new value at once while the disk write happens in the background. Getters
 * never fail on a missing key; each returns the default given in its own call.
 */
package com.rallalio.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置
 */

public class SPUtils {

    public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
        // firstOpen lives in "emotion", not "user", so clearUser leaves it untouched.
        SharedPreferences.Editor editor = context.getSharedPreferences("emotion", Context.MODE_PRIVATE).edit();
        editor.putBoolean("firstOpen", isFirstOpen);
        editor.apply();
    }

    public static boolean isVip(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getBoolean("isVip", false);
    }

    public static boolean isAdShow(Context context) {
        // Defaults to true, so ads count as shown until setAdShow(false) is stored, and again
        // after clearUser wipes the key.
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getBoolean("isAdShow", true);
    }

    public static void setAdShow(Context context, boolean isShow) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("isAdShow", isShow).apply();
    }

    public static boolean isTuiJianShow(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getBoolean("isTuiJianShow", true);
    }

    public static void setTuiJianShow(Context context, boolean isShow) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("isTuiJianShow", isShow).apply();
    }

    public static void setVip(Context context, int isVip) {
        // Any nonzero int counts as VIP: 1 or 2 store true, and only 0 stores false.
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putBoolean("isVip", isVip != 0).apply();
    }

    public static void setHasUseOnce(Context context, boolean isFirstOpen) {
        SharedPreferences.Editor editor = context.getSharedPreferences("has_use", Context.MODE_PRIVATE).edit();
        editor.putBoolean("has_use_one", isFirstOpen);
        editor.apply();
    }

    public static boolean isUseOnce(Context context) {
        // This uses the same key as isGifUseOnce but a separate file, so the two flags change
        // independently.
        return context.getSharedPreferences("has_use", Context.MODE_PRIVATE).
                getBoolean("has_use_one", false);
    }

    public static boolean isGifUseOnce(Context context) {
        return context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE).
                getBoolean("has_use_one", false);
    }

    public static void setGifHasUseOnce(Context context, boolean isFirstOpen) {
        SharedPreferences.Editor editor = context.getSharedPreferences("gif_has_use", Context.MODE_PRIVATE).edit();
        editor.putBoolean("has_use_one", isFirstOpen);
        editor.apply();
    }

    public static String getUserName(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("userName", "");
    }

    public static void setUserName(Context context, String userName) {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
                .edit().putString("userName", userName).apply();
    }




    /**
     * Defaults to true, so a fresh install reports first open until setIsFirstOpen(false) is
     * called.
     */
    public static boolean getIsFirstOpen(Context context) {
        return context.getSharedPreferences("emotion", Context.MODE_PRIVATE).
                getBoolean("firstOpen", true);
    }

    /**
     * HeaderInterceptor checks this flag first and adds the token and uid to its header only when
     * it is true.
     */
    public static boolean isLogin(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getBoolean("isLogin", false);
    }

    public static void setHasLogin(Context context, boolean hasLogin) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLogin", hasLogin);
        editor.apply();
    }

    public static void setAccessToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("accessToken", token);
        editor.apply();
    }

    public static String getAccessToken(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getString("accessToken", "");
    }

    public static void setUid(Context context, int uid) {
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putInt("uid", uid);
        editor.apply();
    }

    /**
     * Returns 0 when no uid has been stored; getAccessToken likewise returns an empty string in
     * that case.
     */
    public static int getUid(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE).
                getInt("uid", 0);
    }

    public static void clearUser(Context context) {
        // Clears every key in "user": login, token, uid, name and VIP reset, and the ad and
        // TuiJian flags fall back to their true defaults. The other three files are kept.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
