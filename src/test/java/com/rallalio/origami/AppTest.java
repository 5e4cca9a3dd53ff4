/*
 * Base of the app's Robolectric tests: starts the stand-in server on loopback, runs the main
 * looper until the server's answers have arrived, and logs in by phone as LoginActivity does.
 */
package com.rallalio.origami;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.rallalio.mylibrary.bean.LoginResponse;
import com.rallalio.mylibrary.net.observer.MyObserver;
import com.rallalio.origami.bean.PhoneLoginResponse;
import com.rallalio.origami.net.HttpEngine;
import com.rallalio.origami.util.AppUtils;
import com.rallalio.stub.ApiServer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test gets Robolectric's fresh application with the server already started.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void startServer() {
        // Runs before every test. start() also returns the server's base address, which other
        // tests build URLs from, so calling it again must be allowed.
        ApiServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Polls until the condition holds. Each pass first runs the tasks queued on the main looper,
     * so callbacks posted from network threads are delivered, then checks the condition. It gives
     * up after 10 s and sleeps 10 ms between passes. With () -> true it just drains the looper
     * once.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so an answer that lands on the last
            // pass still counts.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the server's answer");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A session for the given phone, stored as after a phone login. */
    protected LoginResponse logIn(String mobile) {
        // Holds the current request's answer; null means it has not answered yet.
        AtomicReference<Object> answer = new AtomicReference<>();
        // Asks for an SMS code so the server has one for this phone, which smsCode then returns.
        HttpEngine.getCode(mobile, new Answer<>(answer));
        waitFor(() -> answer.get() != null);
        // Cleared so the second wait is not satisfied by the code request's answer.
        answer.set(null);
        HttpEngine.phoneLogin(mobile, ApiServer.smsCode(mobile), new Answer<PhoneLoginResponse>(answer));
        waitFor(() -> answer.get() != null);
        // The phone-login answer is read as a LoginResponse and stored the way a real login is, so
        // screens opened afterwards see a logged-in user.
        LoginResponse login = (LoginResponse) answer.get();
        AppUtils.saveLogin(app, login);
        return login;
    }

    /**
     * Records whatever a request answers. A null body is stored as "" so that waits checking for
     * non-null still end.
     */
    private class Answer<T> extends MyObserver<T> {
        private final AtomicReference<Object> answer;

        Answer(AtomicReference<Object> answer) {
            super(app);
            this.answer = answer;
        }

        @Override
        public void onSuccess(T data) {
            answer.set(data == null ? "" : data);
        }

        @Override
        public void onFail(String msg) {
            // Any failed request fails the test straight away.
            fail(msg);
        }
    }
}
