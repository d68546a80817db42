/*
 * Robolectric tests for the launch screen. With nobody signed in it opens login after a delay;
 * closing it before that delay opens nothing; and a signed-in start, or a password login, where
 * the chat service cannot be reached ends on, or stays on, the login screen with a toast. The last
 * case drives the main looper one task at a time through stepUntil, so a retry loop cannot hang
 * the test.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.os.Looper;

import com.daltetia.exzxysh.frg.FraLogin;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.server.api.ApiManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import io.rong.imkit.RongIM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void loadingThenSignInWhenNobodyIsSignedIn() {
        Activity loading = launch();
        assertTrue(loading instanceof IndexAct);
        // Nothing may start before the 2000 ms delay has passed.
        assertNull(shadowOf(loading.getApplication()).peekNextStartedActivity());
        wait(2000);
        Activity login = next();
        assertTrue(loading.isFinishing());
        assertEquals("com.daltetia.exzxysh.frg.FraLogin", login.getIntent().getStringExtra("className"));
        assertTrue(texts(login).contains("登录"));
    }

    @Test
    public void leavingTheLoadingScreenEarlyOpensNothing() {
        // The launch activity is set up and then paused, stopped and destroyed before any time
        // passes, so its delayed start must be cancelled along with it.
        Robolectric.buildActivity(IndexAct.class, RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().pause().stop().destroy();
        wait(2000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** Runs the main looper's tasks one at a time, at most 100, until done: a reconnect loop cannot hang the test. */
    static void stepUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // Waits while ApiManager.RUNNING is above zero, so the next looper task runs only
            // after the pending requests have finished.
            while (ApiManager.RUNNING.get() > 0)
                Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Fails when 100 steps pass without the condition turning true.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unreachableChatServiceEndsOnTheSignInScreen() throws InterruptedException {
        signIn(SignInTest.PHONE);
        // The static flag is reset in finally, so later tests in the same run see a reachable chat
        // service even when an assertion fails.
        RongIM.unreachable = true;
        try {
            Activity loading = launch();
            stepUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            assertEquals("聊天服务连接失败", toast());
            assertTrue(loading.isFinishing());
            Activity login = next();
            assertEquals(FraLogin.class.getName(), SignInTest.frg(login));
            // The toast count is taken before the click, so stepping stops at the first new toast.
            // The login screen must then have started nothing.
            int toasts = ShadowToast.shownToastCount();
            SignInTest.type(login, R.id.et_username, SignInTest.PHONE);
            SignInTest.type(login, R.id.et_pwd, "123456");
            login.findViewById(R.id.btn_login).performClick();
            stepUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("聊天服务连接失败", toast());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        } finally {
            RongIM.unreachable = false;
        }
    }
}
