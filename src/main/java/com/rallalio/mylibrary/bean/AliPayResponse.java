/*
 * An Alipay order: the signed order string handed to the Alipay SDK.
 */
package com.rallalio.mylibrary.bean;

public class AliPayResponse {
    private String info;

    public String getInfo() {
        return info;
    }
}
