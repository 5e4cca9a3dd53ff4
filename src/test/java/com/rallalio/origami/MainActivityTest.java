/*
 * The main screen and its drawer: first-run consent, the category grid and its VIP header, the
 * agreement rows, customer service, logout and account cancellation, the ad and recommendation
 * switches and back to exit.
 */
package com.rallalio.origami;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.liys.dialoglib.LDialog;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.channel.WalleChannelReaderTest;
import com.rallalio.mylibrary.util.SPUtils;
import com.rallalio.origami.adapter.MainTabAdapter;
import com.rallalio.origami.dialog.CustomerDialog;
import com.rallalio.origami.ui.H5Activity;
import com.rallalio.origami.ui.VipCenterActivity;
import com.rallalio.origami.ui.main.MainActivity;
import com.rallalio.origami.util.MainTabNameUtil;
import com.rallalio.stub.ApiServer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extends AppTest, so every test runs with the server started.
 */
public class MainActivityTest extends AppTest {
    /**
     * TAB_ORDER[i] is the category number whose title should show at grid position i; for example,
     * position 0 holds category 7 and position 5 holds category 0.
     */
    private static final int[] TAB_ORDER = {7, 2, 16, 5, 8, 0, 9, 10, 11, 12, 1, 13, 14, 15, 6, 4, 3};

    @Test
    public void consentLinksOpenH5CancelClosesAgreeIsRemembered() {
        // Built without open(), so the first-run consent dialog appears.
        try (ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup()) {
            // The consent dialog is a fragment tagged "dialog", looked up after the looper idles.
            CustomerDialog dialog = fragment(first.get(), "dialog");
            TextView text = dialog.requireView().findViewById(R.id.tvContent);
            Spanned content = (Spanned) text.getText();
            // Exactly two links, user agreement first and privacy policy second, and each opens
            // H5Activity with the matching title.
            ClickableSpan[] links = content.getSpans(0, content.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            String[] titles = {"用户协议", "隐私政策"};
            for (int i = 0; i < 2; i++) {
                // Each link must span the bracketed title, for example 《用户协议》.
                assertEquals("《" + titles[i] + "》",
                        content.subSequence(content.getSpanStart(links[i]), content.getSpanEnd(links[i])).toString());
                links[i].onClick(text);
                assertEquals(titles[i], started(first.get(), H5Activity.class).getStringExtra("title"));
            }
            // Refusing consent closes MainActivity itself.
            tap(dialog, R.id.tvCancel);
            assertTrue(first.get().isFinishing());
        }
        // Cancelled, so asked again; agreed, so not asked on the next start.
        try (ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup()) {
            tap(fragment(second.get(), "dialog"), R.id.tvSure);
            // Agreeing clears the first-open flag, which is why the third start shows no dialog.
            assertFalse(SPUtils.getIsFirstOpen(app));
        }
        try (ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Idles first, so a dialog shown by a posted task would already be attached when it is
            // looked up.
            shadowOf(getMainLooper()).idle();
            assertNull(third.get().getSupportFragmentManager().findFragmentByTag("dialog"));
        }
    }

    @Test
    public void gridShowsSeventeenTabsInFourColumnsAndHeaderLeadsToVipCentre() {
        try (ActivityController<MainActivity> main = open()) {
            RecyclerView grid = main.get().findViewById(R.id.recycleView);
            // Four columns: 17 tabs fill four full rows plus one more tab.
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            MainTabAdapter adapter = (MainTabAdapter) grid.getAdapter();
            // All 17 categories appear, each title in the order TAB_ORDER gives.
            assertEquals(TAB_ORDER.length, adapter.getData().size());
            for (int i = 0; i < TAB_ORDER.length; i++) {
                assertEquals(MainTabNameUtil.getMainTab(TAB_ORDER[i]), adapter.getData().get(i).getTitleName());
            }
            // The grid's header, the VIP banner; DetailTest counts it as position 0.
            View header = adapter.getHeaderLayout().getChildAt(0);
            header.performClick();
            // Logged out, the header opens the login dialog; after a login, the same tap starts
            // VipCenterActivity.
            assertLoginDialog();
            logIn("13800000301");
            header.performClick();
            started(main.get(), VipCenterActivity.class);
        }
    }

    @Test
    public void agreementRowsOpenServerAddressesOrToastWithoutNetwork() {
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            View agreement = activity.findViewById(R.id.agreementLayout);
            View privacy = activity.findViewById(R.id.privacyLayout);
            AtomicReference<Intent> opened = new AtomicReference<>();
            // The rows' URLs come from the server. Until they arrive, a tap starts H5Activity with
            // no url, so each pass taps again until an intent carries one.
            waitFor(() -> {
                agreement.performClick();
                opened.set(started(activity, H5Activity.class));
                return opened.get().getStringExtra("url") != null;
            });
            // The expected URL is the server's base address followed by the path.
            assertPage(opened.get(), "用户协议", "/h5/user-agreement.html");
            privacy.performClick();
            assertPage(started(activity, H5Activity.class), "隐私政策", "/h5/privacy-policy.html");

            // Without a network, both rows show the connection toast and start nothing.
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
            for (View row : new View[] {agreement, privacy}) {
                row.performClick();
                assertEquals("请确认网络连接", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(activity).getNextStartedActivity());
            }
        }
    }

    @Test
    public void customerServiceShowsQqCopiesItAndItsRowNeedsLogin() {
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            View row = activity.findViewById(R.id.lianxikefu);
            // Logged out, the contact row in the drawer stays hidden, but the customer-service QQ
            // text is shown anyway.
            assertEquals(View.GONE, row.getVisibility());
            assertEquals("QQ:800012345", text(activity, R.id.customerTv));
            activity.findViewById(R.id.customerLayout).performClick();
            ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
            // Tapping copies only the number, without the "QQ:" prefix, and shows a "copied"
            // toast.
            assertEquals("800012345", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        }
        // After a login, a fresh open shows the contact row.
        logIn("13800000401");
        try (ActivityController<MainActivity> main = open()) {
            assertEquals(View.VISIBLE, main.get().findViewById(R.id.lianxikefu).getVisibility());
        }
    }

    @Test
    public void logoutAndCancellationClearUserAndResetDrawer() {
        // Logged in before opening, so the drawer starts with a user.
        logIn("13800000501");
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            activity.findViewById(R.id.loginOutLayout).performClick();
            // The logout and account-cancellation confirmations share the fragment tag "loginOut".
            tap(fragment(activity, "loginOut"), R.id.tvSure);
            assertLoggedOut(activity);

            logIn("13800000501");
            // Waits until the login event has put the name back in the drawer.
            waitFor(() -> text(activity, R.id.tvUserName).equals("用户0501"));
            activity.findViewById(R.id.zhanghaozhuxiao).performClick();
            // Dismissing the confirmation keeps the session.
            tap(fragment(activity, "loginOut"), R.id.tvCancel);
            assertTrue(SPUtils.isLogin(activity));
            activity.findViewById(R.id.zhanghaozhuxiao).performClick();
            tap(fragment(activity, "loginOut"), R.id.tvSure);
            assertLoggedOut(activity);
            // Account cancellation ends with a success toast.
            assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void switchesAskForLoginAndAdSwitchSendsNonVipToVipCentre() {
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            View adSlide = activity.findViewById(R.id.imgSlide);
            // Logged out, both switches open the login dialog instead of toggling.
            for (int id : new int[] {R.id.imgSlide, R.id.tuiJianSlide}) {
                activity.findViewById(id).performClick();
                assertLoginDialog();
            }
            logIn("13800000601");
            // A logged-in user who is not a VIP is sent to the VIP centre, and the stored ad flag
            // stays on.
            adSlide.performClick();
            started(activity, VipCenterActivity.class);
            assertTrue(SPUtils.isAdShow(activity));
        }
    }

    @Test
    public void vipAdSwitchStartsFromStoredStateAndToggles() {
        LoginResponse login = logIn("13800000602");
        // A due time far in the future, in seconds, makes this user a VIP once MainActivity asks
        // the server.
        ApiServer.user(login.getUid()).vipDueTime = 4_000_000_000L;
        // Stored off: the switch shows slide_open while the flag is off and slide_close while it
        // is on.
        SPUtils.setAdShow(app, false);
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            ImageView slide = activity.findViewById(R.id.imgSlide);
            // The image comes from the stored flag before the server has answered.
            assertImage(R.mipmap.slide_open, slide);
            // VIP status must be confirmed first; without it, the tap would go to the VIP centre
            // as in the test above.
            waitFor(() -> SPUtils.isVip(activity));
            // Each tap flips the stored flag and swaps the image.
            slide.performClick();
            assertTrue(SPUtils.isAdShow(activity));
            assertImage(R.mipmap.slide_close, slide);
            slide.performClick();
            assertFalse(SPUtils.isAdShow(activity));
            assertImage(R.mipmap.slide_open, slide);
        }
    }

    @Test
    public void recommendationSwitchShowsOnlyOnOppoAndTogglesStoredState() throws IOException {
        logIn("13800000701");
        SPUtils.setTuiJianShow(app, false);
        try (ActivityController<MainActivity> main = open()) {
            // The default APK has no oppo channel, so the recommendation row is hidden.
            assertEquals(View.GONE, main.get().findViewById(R.id.tuiJianLayout).getVisibility());
        }
        File apk = new File(app.getCacheDir(), "oppo.apk");
        // Writes an APK whose signing block carries the oppo channel and points sourceDir at it,
        // so the next open reads "oppo".
        WalleChannelReaderTest.apk(apk, WalleChannelReaderTest.CHANNEL_ID, "{\"channel\":\"oppo\"}");
        app.getApplicationInfo().sourceDir = apk.getPath();
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tuiJianLayout).getVisibility());
            ImageView slide = activity.findViewById(R.id.tuiJianSlide);
            // Stored off shows slide_open; one tap stores on and shows slide_close.
            assertImage(R.mipmap.slide_open, slide);
            slide.performClick();
            assertTrue(SPUtils.isTuiJianShow(activity));
            assertImage(R.mipmap.slide_close, slide);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        try (ActivityController<MainActivity> main = open()) {
            MainActivity activity = main.get();
            // A first press only shows the exit hint.
            activity.onBackPressed();
            // The app times presses with System.currentTimeMillis, which Robolectric leaves real here.
            Thread.sleep(2100);
            activity.onBackPressed();
            // The two presses were more than 2 s apart, so each only showed the hint. The third
            // press comes straight after the second and exits.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.exit_hint), ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    /** MainActivity past the consent, once get-customer-service has answered. */
    private ActivityController<MainActivity> open() {
        SPUtils.setIsFirstOpen(app, false);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // A non-empty customer-service text shows that the server's get-customer-service answer
        // has arrived.
        waitFor(() -> !text(main.get(), R.id.customerTv).isEmpty());
        return main;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static CustomerDialog fragment(MainActivity activity, String tag) {
        // Idles so a DialogFragment shown through a commit is attached before it is looked up by
        // tag.
        shadowOf(getMainLooper()).idle();
        return (CustomerDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void tap(CustomerDialog dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        // Idles so the dialog's dismissal and whatever the tap set off have run before the caller
        // checks.
        shadowOf(getMainLooper()).idle();
    }

    private static Intent started(MainActivity activity, Class<?> screen) {
        // Takes the next recorded start and checks which class it targets.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertPage(Intent intent, String title, String path) {
        assertEquals(title, intent.getStringExtra("title"));
        // The expected URL is the server's base address, as start() returns it, followed by the
        // path.
        assertEquals(ApiServer.start() + path, intent.getStringExtra("url"));
    }

    private static void assertLoginDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LDialog && dialog.isShowing());
        // Dismissed, so a later check sees the new dialog rather than this one.
        dialog.dismiss();
    }

    private static void assertImage(int resId, ImageView image) {
        // Robolectric's shadow records which resource the drawable was created from.
        assertEquals(resId, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static void assertLoggedOut(MainActivity activity) {
        assertFalse(SPUtils.isLogin(activity));
        assertEquals("未登录", text(activity, R.id.tvUserName));
        // Once logged out, the name shows "未登录" ("not logged in") and the logout row becomes
        // invisible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.loginOutLayout).getVisibility());
    }
}
