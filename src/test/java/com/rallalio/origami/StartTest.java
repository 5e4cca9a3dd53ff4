/*
 * Start and the request header every call carries.
 */
package com.rallalio.origami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.rallalio.mylibrary.bean.CustomerServiceResponse;
import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.BaseObserver;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.ui.SplashActivity;
import com.rallalio.origami.ui.main.MainActivity;
import com.rallalio.stub.ApiServer;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the splash screen and HTTP calls under Robolectric, advancing the main looper by hand so
 * a timed step can be checked just before and just after it is due.
 */
public class StartTest extends AppTest {

    @Test
    public void splashHidesLogoThenOpensMainAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Right after setup the logo layout is already hidden (GONE).
        assertEquals(View.GONE, splash.findViewById(R.id.logoLayout).getVisibility());

        // Checking at 2900 ms and again at 3000 ms pins the splash delay between the two. Before
        // 2900 ms nothing has started and the splash is not finishing. By 3000 ms MainActivity has
        // been started and the splash is finishing.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void requestsCarryChannelThenUidAndToken() {
        // Before any login, the decoded header is only the channel text "58-vivo-zhezhi". The
        // customer-service route never calls ApiServer.caller, so this request succeeds without a
        // user.
        requestCustomerService();
        assertEquals("58-vivo-zhezhi", ApiServer.lastAuthentication());

        LoginResponse login = logIn("13800000022");
        requestCustomerService();
        // After login, uid and token are appended with dashes. ApiServer.caller splits on "-" and
        // reads the last two parts, so it needs at least five. Here that is 58, vivo, zhezhi, uid
        // and token.
        assertEquals("58-vivo-zhezhi-" + login.getUid() + "-" + login.getToken(), ApiServer.lastAuthentication());
    }

    private static void requestCustomerService() {
        // The flag is set on success and on failure alike, because only the request header
        // matters, not the answer. It guarantees the call has reached the server before
        // lastAuthentication is read.
        AtomicBoolean answered = new AtomicBoolean();
        HttpEngine.getCustomerService(new BaseObserver<CustomerServiceResponse>() {
            @Override
            public void onSuccess(CustomerServiceResponse data) {
                answered.set(true);
            }

            @Override
            public void onFail(String msg) {
                answered.set(true);
            }
        });
        waitFor(answered::get);
    }
}
