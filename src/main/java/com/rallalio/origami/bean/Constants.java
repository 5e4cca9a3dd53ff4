/*
 * Holds the app id string and the mutable hasAliPay switch that VipDetailAdapter reads.
 */
package com.rallalio.origami.bean;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID"; //AppID（应用ID）
    public static boolean hasAliPay = false;
}
