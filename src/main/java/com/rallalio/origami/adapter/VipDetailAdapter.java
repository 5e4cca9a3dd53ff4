/*
 * Binds PayConfigResponse.InfoBean tiers to vip_item rows: the name plus WeChat and Alipay
 * amounts, a highlighted background when selected, and a badge driven by isShow.
 */
package com.rallalio.origami.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.origami.R;
import com.rallalio.origami.bean.Constants;

public class VipDetailAdapter extends BaseQuickAdapter<PayConfigResponse.InfoBean, BaseViewHolder> {

    public VipDetailAdapter() {
        super(R.layout.vip_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayConfigResponse.InfoBean item) {
        helper.setText(R.id.tvVipLevel, item.getName());
        helper.setText(R.id.tvWechatAmount, item.getWechat_amount());
        helper.setText(R.id.tvAliAmount, item.getAlipay_amount());
        if (item.isSelected()) {
            helper.setBackgroundResource(R.id.itemLayout, R.drawable.bg_232df_corners);
        } else {
            helper.setBackgroundResource(R.id.itemLayout, R.drawable.bg_f3f3f3_5corners);
        }
        // Constants.hasAliPay is a mutable static read at bind time, so a change only affects rows
        // bound afterwards; false removes the Alipay amount from the layout entirely.
        if (Constants.hasAliPay) {
            helper.setGone(R.id.tvAliAmount,false);
        } else {
            helper.setGone(R.id.tvAliAmount,true);
        }
        // setVisible(false) leaves the badge invisible but still taking up space, unlike setGone
        // above.
        if (item.isShow()){
            helper.setVisible(R.id.imgVip,true);
        }else{
            helper.setVisible(R.id.imgVip,false);
        }
    }
}
