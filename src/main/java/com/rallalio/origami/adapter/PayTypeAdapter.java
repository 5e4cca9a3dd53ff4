/*
 * Binds PayTypeResponse items to pay_type_item rows, showing the amount, a payment icon chosen
 * from the item's code, and a selected or unselected marker.
 */
package com.rallalio.origami.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.mylibrary.bean.PayTypeResponse;
import com.rallalio.origami.R;

public class PayTypeAdapter extends BaseQuickAdapter<PayTypeResponse, BaseViewHolder> {

    public PayTypeAdapter() {
        super(R.layout.pay_type_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayTypeResponse item) {
        ImageView imgPayIcon = helper.getView(R.id.imgPayIcon);
        ImageView wechatSelected = helper.getView(R.id.wechatSelected);
        helper.setText(R.id.tvWechatAmount, item.getPayMoney());
        // Only the exact code "alipay" gets the Alipay icon; every other code falls through to the
        // WeChat icon.
        if (item.getCode().equals("alipay")) {
            imgPayIcon.setBackgroundResource(R.mipmap.vip_ali);
        } else {
            imgPayIcon.setBackgroundResource(R.mipmap.vip_wechat);
        }
        // Both states set a background so a recycled row never keeps the previous item's marker.
        if (item.isSelected()) {
            wechatSelected.setBackgroundResource(R.mipmap.vip_selected);
        } else {
            wechatSelected.setBackgroundResource(R.mipmap.vip_unselected);
        }
    }
}
