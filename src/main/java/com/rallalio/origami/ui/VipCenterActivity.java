/*
 * Runs the membership purchase screen: it loads price tiers from the pay config, then the payment
 * methods, lets the user pick both, asks the server for an order and hands it to the Alipay or
 * WeChat SDK. getPayType starts only from getVipDetail's success callback, because the payment
 * rows take their default prices from the tier list. The current choice lives in selectedIndex and
 * payWay, which the click listeners and the pay calls share. Success comes back as an Alipay
 * Handler message or a WxPaySuccess event; both refresh user info and set isPaySuccess, which
 * decides whether leaving shows the tips dialog.
 */
package com.rallalio.origami.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.bean.AliPayResponse;
import com.rallalio.mylibrary.bean.PayConfigResponse;
import com.rallalio.mylibrary.bean.PayResult;
import com.rallalio.mylibrary.bean.PayTypeResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.bean.WeChartPayResponse;
import com.rallalio.mylibrary.bean.WxPaySuccess;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.origami.R;
import com.rallalio.origami.adapter.PayTypeAdapter;
import com.rallalio.origami.adapter.VipDetailAdapter;
import com.rallalio.origami.bean.Constants;
import com.rallalio.origami.dialog.NoVipTipsDialog;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.util.AppUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenterActivity extends AppCompatActivity {

    /**
     * One id serves the IWXAPI instance, the re-registration on WeChat's refresh broadcast and
     * PayReq.appId, so all three must keep the same value.
     */
    private static final String WX_APP_ID = Constants.APP_ID;

    private ImageView imgBack;
    private TextView tvRechargeLevel;
    private RecyclerView payTypeRecycle;
    private ImageView wechatSelected;
    private TextView tvVipLevel;
    private TextView mTvExpiredTime;
    private TextView tvPay;
    private RecyclerView recycleView;
    private VipDetailAdapter vipDetailAdapter;
    private PayTypeAdapter payTypeAdapter;
    private IWXAPI api;
    /**
     * Price tiers from the pay config. This is null until getVipDetail succeeds, and every click
     * and pay path reads it by selectedIndex.
     */
    private List<PayConfigResponse.InfoBean> infoBeanList;
    /**
     * Index of the chosen tier in infoBeanList; set to 2 when the tiers load and updated by tier
     * clicks.
     */
    private int selectedIndex;
    /**
     * Holds only "ali" or "wechat"; the pay button treats any value other than "ali" as WeChat.
     */
    private String payWay = "ali"; // ali / wechat

    /**
     * initView must run first because it creates the adapters that initListener and the network
     * callbacks use. getVipDetail only starts the request, so the listeners are attached before
     * any data arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        initView();
        regToWx();
        getVipDetail();
        initListener();
    }

    /**
     * Writes one tier's prices into the payment rows: the row whose code is "alipay" gets
     * payMoneyAli, and every other row gets payMoneyWx. For example, a tier with alipay_amount 30
     * and wechat_amount 32 shows "¥30" and "¥32".
     */
    private void setPayTypeData(String payMoneyAli, String payMoneyWx) {
        List<PayTypeResponse> data = payTypeAdapter.getData();
        for (int i = 0; i < data.size(); i ++) {
            if (data.get(i).getCode().equals("alipay")) {
                data.get(i).setPayMoney(payMoneyAli);
            } else {
                data.get(i).setPayMoney(payMoneyWx);
            }
        }
        payTypeAdapter.notifyDataSetChanged();
    }


    /**
     * Keeps exactly one payment row selected and maps its code to payWay: "alipay" gives "ali",
     * and any other code gives "wechat". position must be a valid index into the adapter's current
     * data.
     */
    private void setPayTypeClickState(int position) {
        List<PayTypeResponse> data = payTypeAdapter.getData();
        if (data.get(position).getCode().equals("alipay")) {
            payWay = "ali";
        } else {
            payWay = "wechat";
        }
        for (int i = 0; i < data.size(); i ++) {
            if (i == position) {
                data.get(i).setSelected(true);
            } else {
                data.get(i).setSelected(false);
            }
        }
        payTypeAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        // A tier click moves selectedIndex, updates the label, marks only that tier as selected
        // and copies its two prices into the payment rows. It reads infoBeanList, so it relies on
        // the tiers having loaded.
        vipDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectedIndex = position;
                tvRechargeLevel.setText("充值: " + infoBeanList.get(selectedIndex).getName());
                for (int i = 0; i < infoBeanList.size(); i ++) {
                    if (i == position) {
                        infoBeanList.get(position).setSelected(true);
                        setPayTypeData("¥" + infoBeanList.get(position).getAlipay_amount(), "¥" + infoBeanList.get(position).getWechat_amount());
                    } else {
                        infoBeanList.get(i).setSelected(false);
                    }
                }
                vipDetailAdapter.notifyDataSetChanged();
            }
        });
        payTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                setPayTypeClickState(position);
            }
        });

        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay.equals("ali")) {
                    aliPay();
                } else {
                    wechatPay();
                }
            }
        });

        // Same rule as onBackPressed: leave directly after a payment has succeeded here, otherwise
        // show the tips dialog.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaySuccess) {
                    finish();
                } else {
                    showExitTipsDialog();
                }
            }
        });
    }

    /**
     * Until a payment succeeds in this instance, Back opens the tips dialog instead of closing;
     * the dialog's cancel button is what then finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isPaySuccess) {
            super.onBackPressed();
        } else {
            showExitTipsDialog();
        }
    }

    private void initView() {
        // Registered here and unregistered in onDestroy, so WxPaySuccess events reach this screen
        // for its whole lifetime.
        EventBus.getDefault().register(this);

        imgBack = findViewById(R.id.imgBack);
        tvRechargeLevel = findViewById(R.id.tvRechargeLevel);
        payTypeRecycle = findViewById(R.id.payTypeRecycle);
        wechatSelected = findViewById(R.id.wechatSelected);
        tvVipLevel = findViewById(R.id.tvVipLevel);
        mTvExpiredTime = findViewById(R.id.mTvExpiredTime);
        tvPay = findViewById(R.id.tvPay);

        recycleView = findViewById(R.id.recycleView);
        vipDetailAdapter = new VipDetailAdapter();
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(vipDetailAdapter);

        payTypeRecycle = findViewById(R.id.payTypeRecycle);
        payTypeAdapter = new PayTypeAdapter();
        payTypeRecycle.setLayoutManager(new LinearLayoutManager(this));
        payTypeRecycle.setAdapter(payTypeAdapter);
        
        // For non-members, the promo text replaces the level and the expiry line is hidden but
        // keeps its space. Members keep the layout's own text until refreshVipInfo runs.
        if (!SPUtils.isVip(this)) {
            tvVipLevel.setText("开通会员，解锁所有功能与资源,没有自动续费，请放心购买");
            mTvExpiredTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Failures are ignored, so if no reply arrives the payment list stays empty.
     */
    private void getPayType() {
        HttpEngine.getPayType(new BaseObserver<List<PayTypeResponse>>() {
            @Override
            public void onSuccess(List<PayTypeResponse> response) {
                setDefault(response);
            }

            @Override
            public void onFail(String message) {}
        });
    }

    /**
     * Chooses the default payment row and its prices. A one-entry list clears Constants.hasAliPay,
     * and any "alipay" entry sets it and is selected; all rows start with the prices of the last
     * tier in infoBeanList. For example, [wechat] leaves hasAliPay false, so payWay becomes
     * "wechat" and row 0 is selected.
     */
    private void setDefault(List<PayTypeResponse> response) {
        if (response.size() == 1) {
            Constants.hasAliPay = false;
        }
        for (int i = 0; i < response.size(); i ++) {
            if (response.get(i).getCode().equals("alipay")) {
                Constants.hasAliPay = true;
                response.get(i).setSelected(true);
                response.get(i).setPayMoney(infoBeanList.get(infoBeanList.size() - 1).getAlipay_amount());
            } else {
                response.get(i).setSelected(false);
                response.get(i).setPayMoney(infoBeanList.get(infoBeanList.size() - 1).getWechat_amount());
            }
        }
        if (!Constants.hasAliPay) {
            payWay = "wechat";
            response.get(0).setSelected(true);
        }
        vipDetailAdapter.notifyDataSetChanged();
        payTypeAdapter.setList(response);
    }

    /**
     * MyObserver receives this activity as its context. On failure the server message is shown as
     * a toast, and no payment methods are fetched.
     */
    private void getVipDetail() {
        HttpEngine.getPayConfig(new MyObserver<PayConfigResponse>(this) {
            @Override
            public void onFail(String message) { ToastUtils.show(message); }

            @Override
            public void onSuccess(PayConfigResponse response) {
                if (response.getInfo() != null && response.getInfo().size() > 0) {
                    infoBeanList = response.getInfo();
                    // Defaults to the third tier, marked as both selected and shown, and keeps
                    // selectedIndex in step with it.
                    infoBeanList.get(2).setSelected(true);
                    infoBeanList.get(2).setShow(true);
                    selectedIndex = 2;
                    tvRechargeLevel.setText("充值: " + infoBeanList.get(selectedIndex).getName());
                }
                vipDetailAdapter.setList(infoBeanList);
                getPayType();
            }
        });
    }

    /**
     * Set only by an Alipay status of "9000" or a WxPaySuccess event; decides whether leaving
     * shows the exit dialog.
     */
    private boolean isPaySuccess = false;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. The membership status is fetched again
     * from the server instead of being read from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPaySuccess(WxPaySuccess success) {
        refreshVipInfo();
        isPaySuccess = true;
    }


    /**
     * Sends the selected tier's Alipay amount, with its id as vip; the order string the server
     * returns goes to the Alipay SDK.
     */
    private void aliPay() {
        HttpEngine.aliPay(infoBeanList.get(selectedIndex).getAlipay_amount(),
                infoBeanList.get(selectedIndex).getId(),
                new BaseObserver<AliPayResponse>() {
                    @Override
                    public void onSuccess(AliPayResponse response) {
                        launchAliPay(response);
                    }

                    @Override
                    public void onFail(String message) { ToastUtils.show(message); }
                });
    }

    /**
     * Same flow using the WeChat amount; the server's prepay fields are turned into a PayReq.
     */
    private void wechatPay() {
        HttpEngine.pay(infoBeanList.get(selectedIndex).getWechat_amount(),
                infoBeanList.get(selectedIndex).getId(),
                new BaseObserver<WeChartPayResponse>() {
                    @Override
                    public void onSuccess(WeChartPayResponse response) {
                        launchWechatPay(response);
                    }

                    @Override
                    public void onFail(String message) { ToastUtils.show(message); }
                });
    }

    private static final int SDK_PAY_FLAG = 1000;

    /**
     * Created during construction on the main thread, so it handles messages on the main looper
     * and lets the Alipay worker thread pass its result back to the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than "9000" is ignored: no message is shown and
                        // isPaySuccess stays false.
                        refreshVipInfo();
                        isPaySuccess = true;
                    }
                    break;
            }
        };
    };



    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result map
     * to mHandler.
     */
    private void launchAliPay(AliPayResponse aliPayResponse) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(aliPayResponse.getInfo(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The fields come from the server's signed reply, with packageValue fixed to "Sign=WXPay".
     * sendReq only opens WeChat; the outcome arrives later as a WxPaySuccess event.
     */
    private void launchWechatPay(WeChartPayResponse payResponse) {
        PayReq req = new PayReq();
        req.appId = WX_APP_ID;
        req.partnerId =  payResponse.getPartnerid();
        req.prepayId = payResponse.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payResponse.getNoncestr();
        req.timeStamp = payResponse.getTimestamp();
        req.sign = payResponse.getSign();
        api.sendReq(req);
    }

    /**
     * Fetches the user again after payment. A nonzero is_vip shows the formatted due time and
     * vip_text and stores is_vip in SPUtils; zero restores the promo text and hides the expiry
     * line.
     */
    private void refreshVipInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse response) {
                if (response.getIs_vip() != 0) {
                    mTvExpiredTime.setVisibility(View.VISIBLE);
                    mTvExpiredTime.setText("到期时间:" + AppUtils.formatTime(response.getVip_due_time()));
                    tvVipLevel.setText(response.getVip_text());
                    SPUtils.setVip(VipCenterActivity.this, response.getIs_vip());
                } else {
                    tvVipLevel.setText("开通会员，解锁所有功能与资源，没有自动续费，请放心购买");
                    mTvExpiredTime.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFail(String message) { ToastUtils.show(message);}
        });
    }

    /**
     * Creates the IWXAPI that launchWechatPay uses; the receiver registers the app id again
     * whenever WeChat sends its refresh broadcast.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);

        // 收到微信刷新广播时将应用的appId注册到微信
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(WX_APP_ID);
            }
        };
        registerReceiver(receiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Cancel closes the screen, while confirm does nothing and leaves the user here to pay.
     * commitAllowingStateLoss lets the dialog be added even after the activity's state has been
     * saved.
     */
    private void showExitTipsDialog() {
        NoVipTipsDialog dialog = new NoVipTipsDialog();
        dialog.setDialogClickInterface(new NoVipTipsDialog.DialogClickInterface() {
            @Override
            public void cancelIsClick() {
                finish();
            }

            @Override
            public void sureIsClick() {}
        });
        getSupportFragmentManager().beginTransaction().add(dialog, "dialog").commitAllowingStateLoss();
    }
}
