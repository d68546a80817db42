package com.daltetia.exzxysh;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.Son;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts a fresh back end per test and drives the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(8787);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until no request is running and nothing more is posted. */
    public static void settle() {
        long end = System.currentTimeMillis() + 15000;
        do {
            while (ApiManager.RUNNING.get() > 0 && System.currentTimeMillis() < end) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            ShadowLooper.idleMainLooper();
        } while (ApiManager.RUNNING.get() > 0 && System.currentTimeMillis() < end);
    }

    /** Waits the given time on the main looper, then settles. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    /** Opens the activity that the app started last. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return open(intent);
    }

    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent() != null
                    ? intent.getComponent().getClassName()
                    : "com.daltetia.exzxysh.act.ConversationActivity").asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The launcher activity, as the system starts it. */
    public static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Signs in through the sign-in request, as FraLogin does, and keeps the account in F. */
    public static void signIn(String phone) {
        final MDoctorAccount[] got = new MDoctorAccount[1];
        Object parent = new Object() {
            public void Login(MDoctorAccount a, Son s) {
                got[0] = a;
            }
        };
        ApisFactory.getApiMDoctorLogin().load(RuntimeEnvironment.getApplication(), parent, "Login",
                phone, com.mdx.framework.commons.verify.Md5.md5("123456"), "android", "t");
        settle();
        F.Login(got[0]);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts of the shown text views, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The first view of the class, or text view with the text. */
    public static View find(View v, Object key) {
        if (key.equals(v.getClass()) || v instanceof TextView && key.equals(((TextView) v).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), key);
            if (f != null)
                return f;
        }
        return null;
    }

    /** Clicks after the repeat-click interval, then settles. */
    public static void click(View v) {
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
        assertTrue(v.performClick());
        settle();
    }
}
