/*
 * Logins: the login dialog, phone login up to MainActivity's drawer, WeChat, QQ and the user
 * info shown on resume when logged in.
 */
package com.rallalio.origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.origami.login.LoginActivity;
import com.rallalio.origami.ui.main.MainActivity;
import com.rallalio.origami.util.AppUtils;
import com.rallalio.origami.wxapi.WXEntryActivity;
import com.rallalio.stub.ApiServer;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test builds its own MainActivity through main(), with consent already given so the
 * first-run dialog does not get in the way.
 */
public class LoginTest extends AppTest {

    @Test
    public void loginDialogComesFromBottomAndPhoneChoiceOpensLoginActivity() {
        // try-with-resources closes the controller, which tears the activity down when the test
        // ends.
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            LDialog dialog = loginDialog(main);
            // The window's gravity is what places the dialog at the bottom of the screen.
            assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
            assertNotNull(dialog.findViewById(R.id.qqLogin));
            assertNotNull(dialog.findViewById(R.id.wxLogin));
            dialog.findViewById(R.id.phoneLogin).performClick();
            // Choosing phone login closes the dialog, and LoginActivity is the screen started
            // next.
            assertFalse(dialog.isShowing());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void phoneLoginRefusesEmptyFieldsAndWrongCodeThenStoresSessionAndMainShowsUser() {
        // The last four digits, 0091, come back in the expected username "用户0091".
        String phone = "13908100091";
        try (ActivityController<MainActivity> mainController = main();
             ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity login = controller.get();
            // With no phone typed, the code button asks for a phone. With a phone but no code, the
            // login button asks for a code. Neither tap reaches the server.
            login.findViewById(R.id.tvGetCode).performClick();
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            type(login, R.id.etPhone, phone);
            login.findViewById(R.id.tvLogin).performClick();
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            // With no network the request is dropped before it is sent.
            ConnectivityManager connectivity = login.getSystemService(ConnectivityManager.class);
            // The current network info is kept so it can be restored once the offline case has
            // been checked.
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            // With no active network, the request is refused before it is sent and a toast asks
            // the user to check the connection.
            shadowOf(connectivity).setActiveNetworkInfo(null);
            login.findViewById(R.id.tvGetCode).performClick();
            assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
            // One looper pass gives a request the chance to land, so the null code below shows
            // that none was sent.
            waitFor(() -> true);
            assertNull(ApiServer.smsCode(phone));

            shadowOf(connectivity).setActiveNetworkInfo(network);
            login.findViewById(R.id.tvGetCode).performClick();
            waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
            String code = ApiServer.smsCode(phone);
            // Types a code that differs from the real one whatever it is: "000000", unless that is
            // the real code, in which case "111111".
            type(login, R.id.etCode, code.equals("000000") ? "111111" : "000000");
            login.findViewById(R.id.tvLogin).performClick();
            waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
            // A wrong code must leave no session and keep the screen open for another try.
            assertFalse(SPUtils.isLogin(app));
            assertFalse(login.isFinishing());

            type(login, R.id.etCode, code);
            login.findViewById(R.id.tvLogin).performClick();
            // A successful login shows up as LoginActivity finishing.
            waitFor(login::isFinishing);
            // session() also checks the stored token and name against the server's user.
            assertEquals("用户0091", session().username);

            MainActivity main = mainController.get();
            // The MainActivity that is already running must update its drawer from the login
            // event, without being restarted.
            waitFor(() -> "用户0091".equals(text(main, R.id.tvUserName)));
            assertEquals(View.VISIBLE, main.findViewById(R.id.loginOutLayout).getVisibility());
        }
    }

    @Test
    public void weChatWithoutAppToastsThenAuthAnswerLogsInAndCancelStoresNothing() {
        try (ActivityController<MainActivity> controller = main()) {
            // Robolectric has no WeChat installed, so choosing it ends in the not-installed toast.
            choose(controller.get(), R.id.wxLogin);
            assertEquals("您还未安装微信客户端！", ShadowToast.getTextOfLatestToast());
        }
        // A cancelled auth answer must close the screen with the "incomplete" toast and store no
        // session.
        try (ActivityController<WXEntryActivity> cancelled = weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)) {
            assertTrue(cancelled.get().isFinishing());
            assertEquals("微信授权未完成", ShadowToast.getTextOfLatestToast());
            assertFalse(SPUtils.isLogin(app));
        }
        // A successful auth answer is swapped on the server for a session. The screen closes only
        // after the server answers, and the expected name is "微信用户" followed by the uid.
        try (ActivityController<WXEntryActivity> ok = weChatAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-login-test")) {
            waitFor(ok.get()::isFinishing);
            ApiServer.User user = session();
            assertEquals("微信用户" + user.uid, user.username);
        }
    }

    @Test
    public void qqWithoutAppToastsThenQqAnswerLogsInAndCancelToasts() {
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            choose(main, R.id.qqLogin);
            // Only part of the not-installed text is checked.
            assertTrue(ShadowToast.getTextOfLatestToast().contains("未安装QQ客户端"));

            // MainActivity is expected to pass this result on to the SDK, whose listener shows the
            // cancel toast without logging in.
            shadowOf(main).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_CANCELED, null);
            assertEquals("已取消QQ登录", ShadowToast.getTextOfLatestToast());
            assertFalse(SPUtils.isLogin(app));

            // The avatar address is on the test server, so the stored address can be compared
            // exactly.
            String avatar = ApiServer.start() + "/h5/qq-avatar.png";
            // Mimics the SDK's login result: the JSON under "key_response" holds the openid,
            // nickname and avatar that the listener reads.
            Intent answer = new Intent().putExtra("key_response", "{\"openid\":\"qq-openid-login-test\","
                    + "\"nickname\":\"折纸QQ\",\"figureurl_qq_2\":\"" + avatar + "\"}");
            shadowOf(main).callOnActivityResult(Tencent.REQUEST_LOGIN, Activity.RESULT_OK, answer);
            // Waits for the server login to answer and the session to be stored.
            waitFor(() -> SPUtils.isLogin(app));
            ApiServer.User user = session();
            assertEquals("折纸QQ", user.username);
            assertEquals(avatar, user.avatar);
        }
    }

    @Test
    public void resumeLoggedInShowsUserInfoWithVipExpiryAndCustomerService() {
        // Logs in before MainActivity starts, so it opens logged in; the server's user then gets a
        // VIP due time.
        LoginResponse login = logIn("13908100092");
        // The due time is in seconds, as formatTime expects: now plus 30 × 86400 = 2,592,000 s,
        // which is 30 days.
        long due = System.currentTimeMillis() / 1000 + 30 * 86400;
        ApiServer.user(login.getUid()).vipDueTime = due;
        try (ActivityController<MainActivity> controller = main()) {
            MainActivity main = controller.get();
            // Waiting for the VIP flag also waits for MainActivity's user-info answer, after which
            // the drawer shows the name and due date.
            waitFor(() -> SPUtils.isVip(app));
            assertEquals(login.getUsername(), text(main, R.id.tvUserName));
            assertEquals(View.VISIBLE, main.findViewById(R.id.tvExpiredTime).getVisibility());
            // The expected text is the due date as yyyy-MM-dd followed by "到期" ("expires").
            assertEquals(AppUtils.formatTime(due) + "到期", text(main, R.id.tvExpiredTime));
            assertEquals("QQ:800012345", text(main, R.id.customerTv));
        }
    }

    private ActivityController<MainActivity> main() {
        // Marks consent as given so MainActivity skips the first-run dialog.
        SPUtils.setIsFirstOpen(app, false);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static LDialog loginDialog(MainActivity main) {
        main.findViewById(R.id.loginLayout).performClick();
        // Takes the latest dialog shown anywhere, which is expected to be the login dialog just
        // opened.
        LDialog dialog = (LDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Taps a choice of the login dialog, which then closes. */
    private static void choose(MainActivity main, int choice) {
        LDialog dialog = loginDialog(main);
        dialog.findViewById(choice).performClick();
        assertFalse(dialog.isShowing());
    }

    /** WXEntryActivity started with the intent WeChat's SDK channel sends for this auth answer. */
    private ActivityController<WXEntryActivity> weChatAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // Added as the SDK's own channel adds it, so the intent is built the same way WeChat would
        // build it.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        // send asks the app to start WXEntryActivity. Robolectric only records that start, so the
        // recorded intent is built and set up on the next line.
        assertTrue(MMessageActV2.send(app, args));
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
    }

    /** The stored session, checked against the server's user it names. */
    private ApiServer.User session() {
        // The session must be stored, and its token and name must match the server's record for
        // the stored uid.
        assertTrue(SPUtils.isLogin(app));
        ApiServer.User user = ApiServer.user(SPUtils.getUid(app));
        assertEquals(user.token, SPUtils.getAccessToken(app));
        assertEquals(user.username, SPUtils.getUserName(app));
        return user;
    }

    /**
     * setText stands in for typing; no key events are sent.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the view's current text as a String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
