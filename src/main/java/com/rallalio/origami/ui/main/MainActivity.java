/*
 * Runs the home screen: a four-column grid of 17 tabs that each open DetailActivity, plus a side
 * drawer showing login state, VIP entry, agreement links, customer contact text and two stored
 * display toggles. initData creates the adapter before filling it, registers for EventBus login
 * events and a WeChat refresh broadcast, fetches the agreement links and contact text, and shows a
 * consent dialog on first open; onDestroy undoes both registrations. onResume rebuilds the drawer
 * from SPUtils each time the screen returns, and a logged-in user's profile comes from
 * getUserInfo, which runs on resume and after each LoginResponse event. Login goes through a
 * bottom sheet offering QQ, WeChat or phone login.
 */
package com.rallalio.origami.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.liys.dialoglib.LDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rallalio.mylibrary.base.BaseActivity;
import com.rallalio.mylibrary.bean.AgreeMentResponse;
import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.bean.UserInfoResponse;
import com.rallalio.mylibrary.channel.WalleChannelReader;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.mylibrary.net.util.AppUtil;
import com.rallalio.mylibrary.net.util.NetWorkUtil;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.mylibrary.util.ToastUtils;
import com.rallalio.origami.R;
import com.rallalio.origami.adapter.MainTabAdapter;
import com.rallalio.origami.bean.Constants;
import com.rallalio.origami.bean.MainTabBean;
import com.rallalio.origami.databinding.ActivityMainBinding;
import com.rallalio.origami.dialog.CustomerDialog;
import com.rallalio.origami.dialog.UserAgreementDialog;
import com.rallalio.origami.login.LoginActivity;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.ui.H5Activity;
import com.rallalio.origami.ui.VipCenterActivity;
import com.rallalio.origami.ui.detail.DetailActivity;
import com.rallalio.origami.util.AdView;
import com.rallalio.origami.util.AppUtils;
import com.rallalio.origami.util.MainTabNameUtil;
import com.rallalio.origami.util.QqUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Created in initRecycleView, which must run before initTabData because initTabData calls
     * setList on it.
     */
    private MainTabAdapter mainTabAdapter;
    private List<MainTabBean> mainTabBeanList;

    /**
     * Both links stay null until getAgreementInfo succeeds; the drawer entries and the consent
     * dialog spans read them at click time.
     */
    private String privacyPolicy;
    private String userAgreement;
    /**
     * The initial true is replaced in every onResume by checkShow, so a tap on imgSlide always
     * starts from the stored value.
     */
    private boolean adIsShow = true;

    private boolean tuiJianIsShow = true;
    /**
     * Set in regToWx from initData; wxLogin and the refresh receiver both use it.
     */
    private IWXAPI api;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long firstTime = 0;

    private UserAgreementDialog userAgreementDialog;
    /**
     * Registered in regToWx and unregistered in onDestroy, so the two must stay paired.
     */
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void initData() {

        binding.leftMenu.tvVersion.setText("V24.06.18");
        // Turns web addresses, email addresses and phone numbers found in linkTv's text into
        // tappable links.
        Linkify.addLinks(binding.leftMenu.linkTv, Linkify.ALL);
        // The contact entry's visibility is set only here, so it keeps the login state seen at
        // creation until the activity is recreated.
        if (SPUtils.isLogin(this)) {
            binding.leftMenu.lianxikefu.setVisibility(View.VISIBLE);
        } else {
            binding.leftMenu.lianxikefu.setVisibility(View.GONE);
        }
        regToWx();
        // Order matters: initTabData calls setList on the adapter that initRecycleView creates,
        // and reversing them would dereference a null adapter.
        initRecycleView();
        initTabData();
        initListener();
        getCustomer();
        // Lets receiveLoginInfo receive LoginResponse posts; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        getAgreementInfo();

        // Shown only while the first-open flag is still set; the dialog's agree button clears it.
        if (SPUtils.getIsFirstOpen(this)) {
            showDialog();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The stored name is shown at once, then getUserInfo replaces it and the VIP, contact and
        // avatar views with server data.
        if (SPUtils.isLogin(this)) {
            binding.leftMenu.tvUserName.setText(SPUtils.getUserName(this));
            binding.leftMenu.loginLayout.setClickable(false);
            binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
            getUserInfo();
        } else {
            binding.leftMenu.tvUserName.setText("未登录");
            binding.leftMenu.loginLayout.setClickable(true);
            binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
            // Puts the launcher icon back so an avatar from a previous login does not stay
            // visible.
            Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);

        }

        // Re-reading the toggles here keeps the drawer in step with changes made on other screens,
        // such as after a VIP purchase.
        checkShow();
        checkMoveADIsShow();
    }

    /**
     * The image shows slide_close when the feature is on and slide_open when it is off, matching
     * the toggle handlers below, which start from the stored values read here.
     */
    private void checkShow() {
        adIsShow = SPUtils.isAdShow(this);
        tuiJianIsShow = SPUtils.isTuiJianShow(this);
        if (SPUtils.isAdShow(this)) {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
        }

        if (SPUtils.isTuiJianShow(this)) {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
        } else {
            binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
        }
    }

    private void checkMoveADIsShow() {
        // The layout holding the second toggle is shown only when the channel read by
        // WalleChannelReader equals this fixed name, ignoring case; elsewhere it is hidden and its
        // toggle can't be reached.
        if (WalleChannelReader.getChannel(this).equalsIgnoreCase("oppo")) {
            binding.leftMenu.tuiJianLayout.setVisibility(View.VISIBLE);
        } else {
            binding.leftMenu.tuiJianLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Only the confirm button calls loginOut; both buttons dismiss with dismissAllowingStateLoss,
     * which does not throw if the activity state was already saved.
     */
    private void showLoginOutDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认退出登陆?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
            }
        });

        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }

    /**
     * Same dialog shape and fragment tag as the logout dialog; its confirm path clears the local
     * login through loginOut and then shows a toast.
     */
    private void showReleaseDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.setContent("确认注销账号?");
        customerDialog.setCancelName("取消");
        customerDialog.setSureName("确认");
        customerDialog.setDialogClickListener(new CustomerDialog.DialogClickListener() {
            @Override
            public void cancelClick() {
                customerDialog.dismissAllowingStateLoss();
            }

            @Override
            public void sureClick() {
                customerDialog.dismissAllowingStateLoss();
                loginOut();
                ToastUtils.show("注销成功");
            }
        });

        customerDialog.show(getSupportFragmentManager(), "loginOut");
    }


    /**
     * Builds the consent text with two clickable, coloured links and shows it in a
     * UserAgreementDialog.
     */
    private void showDialog() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("　本产品尊重并保护所有使用本产品的用户的个人信息及个人隐私。\n");
        spannableStringBuilder.append("　我们承诺：");
        spannableStringBuilder.append("我们回严格按照《网络安全法》，《信息网络传播保护条例》等保护您的个人信息。在未征得您事先许可的情况下，本产品不会将这些信息对外透漏或向第三方提供。\n");
        spannableStringBuilder.append("为保障我们的APP正常功能使用，我们将会申请：存储权限，摄像头权限，相册权限。\n");
        spannableStringBuilder.append("　在使用本产品之前，请您阅读本产品的");

        // The length is read just before and after each link is appended, so the span covers
        // exactly the link text: if the builder held 100 chars, the 6-char link gives startIndex
        // 100 and endIndex 106.
        int startIndex = spannableStringBuilder.length();
        spannableStringBuilder.append("《用户协议》");
        int endIndex = spannableStringBuilder.length();

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // userAgreement is only filled once getAgreementInfo succeeds. Until then this
                // shows the network hint instead of opening H5Activity, and the same holds for
                // every other link that reads userAgreement or privacyPolicy.
                if (!NetWorkUtil.currentNetConn(MainActivity.this) || userAgreement == null) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_153cff)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps this and later appended text from growing into the spans
        // set above.
        spannableStringBuilder.append("和");
        int startIndex1 = spannableStringBuilder.length();
        spannableStringBuilder.append("《隐私政策》");
        int endIndex1 = spannableStringBuilder.length();

        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (!NetWorkUtil.currentNetConn(MainActivity.this) || privacyPolicy == null) {
                    ToastUtils.show("请确认网络连接");
                    return;
                }
                H5Activity.startH5Activity(MainActivity.this, "隐私政策", privacyPolicy);
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_153cff)), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("，点击“同意”表示您已同意我们按照本协议来收集，存储，使用，共享和保护您的个人信息。");

        // Declining finishes the activity and leaves the first-open flag set, so the dialog shows
        // again on the next launch; agreeing clears the flag.
        userAgreementDialog = new UserAgreementDialog(spannableStringBuilder, new UserAgreementDialog.OnClickListener() {
            @Override
            public void cancelClick() {
                MainActivity.this.finish();
            }

            @Override
            public void sureClick() {
                SPUtils.setIsFirstOpen(MainActivity.this, false);
            }
        });
        // Added through a transaction with commitAllowingStateLoss, so the commit does not throw
        // if the activity state was already saved.
        getSupportFragmentManager().beginTransaction().add(userAgreementDialog, "dialog").commitAllowingStateLoss();
    }


    private void initListener() {
        // The binding root is the drawer layout, so the menu icon slides the left menu open.
        binding.mainLayout.imgMenu.setOnClickListener(view -> binding.getRoot().openDrawer(binding.leftMenu.getRoot()));
        binding.leftMenu.zhanghaozhuxiao.setOnClickListener(view -> {
            showReleaseDialog();
        });

        binding.leftMenu.agreementLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(MainActivity.this) || userAgreement == null) {
                ToastUtils.show("请确认网络连接");
                return;
            }
            H5Activity.startH5Activity(MainActivity.this, "用户协议", userAgreement);

        });

        binding.leftMenu.privacyLayout.setOnClickListener(view -> {
            if (!NetWorkUtil.currentNetConn(MainActivity.this) || privacyPolicy == null) {
                ToastUtils.show("请确认网络连接");
                return;
            }

            H5Activity.startH5Activity(MainActivity.this, "隐私政策", privacyPolicy);
        });

        // Vibrates for 200 ms, then copies the contact text minus its first 3 chars, which strips
        // the "QQ:" prefix that getCustomer and getUserInfo add: "QQ:123456" copies "123456".
        // Empty text copies nothing, but the vibration still happens.
        binding.leftMenu.customerLayout.setOnClickListener(view -> {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(200);
            String info = binding.leftMenu.customerTv.getText().toString();
            if (!TextUtils.isEmpty(info)) {
                AppUtil.copyTxt(this, info.substring(3, info.length()));
                Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
            }
        });


        binding.leftMenu.loginLayout.setOnClickListener(view -> login());
        binding.leftMenu.loginOutLayout.setOnClickListener(view -> {
            showLoginOutDialog();
        });
        // Logged-out users get the login sheet instead of the VIP screen; vipRemoveAd below
        // behaves the same way.
        binding.leftMenu.vipLayout.setOnClickListener(view -> {
            if (!SPUtils.isLogin(this)) {
                login();
                return;
            }
            startActivity(new Intent(this, VipCenterActivity.class));
        });

        binding.leftMenu.vipRemoveAd.setOnClickListener(view -> {
            if (SPUtils.isLogin(this)) {
                startActivity(new Intent(this, VipCenterActivity.class));
            } else {
                login();
            }
        });

        // Three outcomes: logged out opens the login sheet, a non-VIP goes to VipCenterActivity
        // with the stored flag unchanged, and a VIP flips the flag, its image and its stored
        // value.
        binding.leftMenu.imgSlide.setOnClickListener(view -> {

            if (!SPUtils.isLogin(this)) {
                login();
                return;
            }

            if (SPUtils.isVip(this)) {
                // adIsShow holds the stored value (read by checkShow), so a tap stores its opposite.
                if (adIsShow) {
                    binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_open);
                    adIsShow = false;
                } else {
                    binding.leftMenu.imgSlide.setImageResource(R.mipmap.slide_close);
                    adIsShow = true;
                }
                SPUtils.setAdShow(this, adIsShow);
            } else {
                startActivity(new Intent(this, VipCenterActivity.class));
            }
        });
        binding.leftMenu.tuiJianSlide.setOnClickListener(view -> {

            if (!SPUtils.isLogin(this)) {
                login();
                return;
            }

            // tuiJianIsShow likewise starts from the stored value, and any logged-in user may
            // toggle it.
            if (tuiJianIsShow) {
                binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_open);
                tuiJianIsShow = false;
            } else {
                binding.leftMenu.tuiJianSlide.setImageResource(R.mipmap.slide_close);
                tuiJianIsShow = true;
            }
            SPUtils.setTuiJianShow(this, tuiJianIsShow);
        });
    }

    /**
     * On failure only a toast appears and both link fields stay null, so every agreement link
     * keeps showing the network hint.
     */
    private void getAgreementInfo() {
        HttpEngine.getAgreementInfo(new BaseObserver<AgreeMentResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(AgreeMentResponse agreeMentResponse) {

                privacyPolicy = agreeMentResponse.getPrivacy_policy();
                userAgreement = agreeMentResponse.getUser_agreement();
            }
        });
    }

    /**
     * Sets the contact text only when the server returns a non-empty value; getUserInfo also
     * writes this view, so whichever response arrives last wins.
     */
    private void getCustomer() {
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onFail(String msg) {
                ToastUtils.show(msg);
            }

            @Override
            public void onSuccess(CustomerServiceResponse customerServiceResponse) {
                if (!TextUtils.isEmpty(customerServiceResponse.getInfo())) {
                    binding.leftMenu.customerTv.setText("QQ:" + customerServiceResponse.getInfo());
                }
            }
        });
    }

    /**
     * Builds the 17 tabs in display order, which is not numeric order; each tab's title comes from
     * MainTabNameUtil by the number passed, and the list position decides where the tile sits in
     * the grid.
     */
    private void initTabData() {
        mainTabBeanList = new ArrayList<>();
        mainTabBeanList.add(new MainTabBean("main_7", MainTabNameUtil.getMainTab(7), "d", 26));
        mainTabBeanList.add(new MainTabBean("main_2", MainTabNameUtil.getMainTab(2), "q", 12));
        mainTabBeanList.add(new MainTabBean("main_16", MainTabNameUtil.getMainTab(16), "p", 14));
        mainTabBeanList.add(new MainTabBean("main_5", MainTabNameUtil.getMainTab(5), "c", 10));
        mainTabBeanList.add(new MainTabBean("main_8", MainTabNameUtil.getMainTab(8), "e", 10));
        mainTabBeanList.add(new MainTabBean("main_0", MainTabNameUtil.getMainTab(0), "a", 22));
        mainTabBeanList.add(new MainTabBean("main_9", MainTabNameUtil.getMainTab(9), "f", 12));
        mainTabBeanList.add(new MainTabBean("main_10", MainTabNameUtil.getMainTab(10), "g", 10));
        mainTabBeanList.add(new MainTabBean("main_11", MainTabNameUtil.getMainTab(11), "h", 14));
        mainTabBeanList.add(new MainTabBean("main_12", MainTabNameUtil.getMainTab(12), "i", 18));
        mainTabBeanList.add(new MainTabBean("main_1", MainTabNameUtil.getMainTab(1), "j", 10));
        mainTabBeanList.add(new MainTabBean("main_13", MainTabNameUtil.getMainTab(13), "l", 12));
        mainTabBeanList.add(new MainTabBean("main_14", MainTabNameUtil.getMainTab(14), "n", 12));
        mainTabBeanList.add(new MainTabBean("main_15", MainTabNameUtil.getMainTab(15), "k", 24));
        mainTabBeanList.add(new MainTabBean("main_6", MainTabNameUtil.getMainTab(6), "o", 12));
        mainTabBeanList.add(new MainTabBean("main_4", MainTabNameUtil.getMainTab(4), "m", 14));
        mainTabBeanList.add(new MainTabBean("main_3", MainTabNameUtil.getMainTab(3), "b", 12));

        // Replaces the adapter's data with the full list in one step.
        mainTabAdapter.setList(mainTabBeanList);
    }

    private void initRecycleView() {
        mainTabAdapter = new MainTabAdapter();
        mainTabAdapter.setAnimationEnable(true);
        mainTabAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);
        // Four columns, so the tabs appear four per row below the header.
        binding.mainLayout.recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        binding.mainLayout.recycleView.setAdapter(mainTabAdapter);

        // The header is attached before any data is set and stays above the tab tiles.
        mainTabAdapter.setHeaderView(getHeaderView());

        mainTabAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The clicked position is looked up in the adapter, and the matching bean is
                // passed to DetailActivity.
                MainTabBean mainTabBean = mainTabAdapter.getItem(i);
                DetailActivity.goToDetailActivity(MainActivity.this, mainTabBean);
            }
        });
    }

    /**
     * Inflating with the grid as parent but attach set to false gives the header the grid's layout
     * params without adding it; the adapter places it. Tapping it leads to login or the VIP
     * screen.
     */
    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_view, binding.mainLayout.recycleView, false);
        view.setOnClickListener(view1 -> {
            if (!SPUtils.isLogin(this)) {
                login();
                return;
            }
            startActivity(new Intent(this, VipCenterActivity.class));
        });


        return view;
    }

    /**
     * Creates the WeChat API object and registers a receiver that calls registerApp with the app
     * id again whenever the refresh broadcast arrives.
     */
    public void regToWx() {
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp(Constants.APP_ID);
            }
        };
        registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    /**
     * Holds the most recent login sheet; its click handler dismisses through this field, not
     * through the lDialog argument.
     */
    LDialog dialog;

    /**
     * Each call builds a new sheet; only the three ids passed last get the click listener, and
     * each case starts its login path before dismissing.
     */
    private void login() {
        dialog = LDialog.newInstance(this, R.layout.login_dialog)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(new LDialog.DialogOnClickListener() {
                    @Override
                    public void onClick(View view, LDialog lDialog) {
                        switch (view.getId()) {
                            case R.id.qqLogin:
                                QqUtils.getInstance().login(MainActivity.this);
                                dialog.dismiss();
                                break;
                            case R.id.wxLogin:
                                wxLogin();
                                dialog.dismiss();
                                break;
                            case R.id.phoneLogin:
                                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                                dialog.dismiss();
                                break;
                        }
                    }
                }, R.id.wxLogin, R.id.phoneLogin, R.id.qqLogin);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to QqUtils so a QQ login started from the sheet can finish.
        QqUtils.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Adds the dialog ad on top of the whole window by handing over the decor view.
     */
    private void loadAd() {
        AdView.loadDialogAd(this, (ViewGroup) getWindow().getDecorView());
    }

    /**
     * Stops with a toast when WeChat is not installed; otherwise sends an auth request with the
     * snsapi_userinfo scope.
     */
    public void wxLogin() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您还未安装微信客户端！", Toast.LENGTH_LONG).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        //用于保持请求和回调的状态，授权请求后原样带回给第三方。
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Runs on the main thread because it touches views; it sets no name itself, since getUserInfo
     * fills in the name and the other profile fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginInfo(LoginResponse loginResponse) {
        ToastUtils.show("登陆成功");
        binding.leftMenu.loginLayout.setClickable(false);
        binding.leftMenu.loginOutLayout.setVisibility(View.VISIBLE);
        getUserInfo();
    }

    /**
     * Stores the VIP flag; a non-zero flag with non-empty due-time text shows the formatted due
     * time, and zero hides it. Failures are ignored, so the drawer keeps whatever it showed
     * before.
     */
    private void getUserInfo() {
        HttpEngine.getUserInfo(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {

                binding.leftMenu.tvUserName.setText(userInfoResponse.getUsername());
                //0未激活1激活
                SPUtils.setVip(MainActivity.this, userInfoResponse.getIs_vip());
                if (userInfoResponse.getIs_vip() != 0) {
                    if (userInfoResponse.getVip_due_time_text() != null && !TextUtils.isEmpty(userInfoResponse.getVip_due_time_text())) {
                        binding.leftMenu.tvExpiredTime.setVisibility(View.VISIBLE);
                        binding.leftMenu.tvExpiredTime.setText(AppUtils.formatTime(userInfoResponse.getVip_due_time()) + "到期");
                    }
                } else {
                    binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);
                }
                // Uses the same "QQ:" prefix as getCustomer, which the copy handler's 3-char strip
                // relies on.
                binding.leftMenu.customerTv.setText("QQ:" + userInfoResponse.getCustomer_service());
                if (!TextUtils.isEmpty(userInfoResponse.getAvatar())) {
                    Glide.with(MainActivity.this).load(userInfoResponse.getAvatar()).into(binding.leftMenu.userIcon);
                }

            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    /**
     * Clears the stored user, then resets every drawer view that getUserInfo may have filled;
     * checkShow runs last so the toggles show the stored values after clearUser.
     */
    private void loginOut() {
        SPUtils.clearUser(this);
        binding.leftMenu.tvUserName.setText("未登录");
        binding.leftMenu.loginLayout.setClickable(true);
        binding.leftMenu.loginOutLayout.setVisibility(View.INVISIBLE);
        binding.leftMenu.tvExpiredTime.setVisibility(View.INVISIBLE);

        Glide.with(this).load(R.mipmap.ic_launcher).into(binding.leftMenu.userIcon);
        checkShow();
    }

    /**
     * With a 2000 ms window: a press at 10000 ms shows the hint and records 10000; a press at
     * 11500 ms differs by 1500 and finishes, while one at 12500 ms differs by 2500 and shows the
     * hint again.
     */
    @Override
    public void onBackPressed() {
        //System.currentTimeMillis()无论何时调用，肯定大于2000
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {                                         //如果两次按键时间间隔大于2秒，则不退出
            Toast.makeText(this, getString(R.string.exit_hint), Toast.LENGTH_SHORT).show();
            firstTime = secondTime;//更新firstTime
        } else {                                                    //两次按键小于2秒时，退出应用
            finish();
        }
    }

    /**
     * Undoes the EventBus and broadcast registrations made in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(broadcastReceiver);
    }
}
