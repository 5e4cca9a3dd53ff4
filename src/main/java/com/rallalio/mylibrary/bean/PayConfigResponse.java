/*
 * The VIP price tiers. Each tier carries its id, name and WeChat and Alipay amounts from the
 * server, and the selected and shown marks the VIP centre keeps on it.
 */
package com.rallalio.mylibrary.bean;

import java.util.List;

public class PayConfigResponse {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String name;
        private String wechat_amount;
        private String alipay_amount;
        private boolean selected;
        private boolean show;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getWechat_amount() {
            return wechat_amount;
        }

        public String getAlipay_amount() {
            return alipay_amount;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
