/*
 * WeChat Pay's callback screen: a pay answer that says it succeeded posts WxPaySuccess, which the
 * VIP centre waits for; then the screen closes.
 */
package com.rallalio.origami.wxapi;

import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxPaySuccess());
        }
        finish();
    }
}
