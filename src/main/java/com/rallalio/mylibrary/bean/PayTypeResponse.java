/*
 * A payment method (code "alipay" or "wechat"), with the price and selection the VIP centre shows.
 */
package com.rallalio.mylibrary.bean;

public class PayTypeResponse {
    private String code;
    private String payMoney;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
