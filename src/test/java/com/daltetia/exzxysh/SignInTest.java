/*
 * Robolectric tests for startup routing, the login screen and its account screens: password,
 * third-party, registration, password reset, policy pages and sign-out. Screens are told apart by
 * the className extra of the activity that hosts them, read through frg(). Form validation is
 * walked with checks(), which presses a button once per expected toast and fills one field after
 * each press. Signed-in state is read from the static fields of F.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.daltetia.exzxysh.frg.FraForgetPwd;
import com.daltetia.exzxysh.frg.FraLogin;
import com.daltetia.exzxysh.frg.FraRegister;
import com.daltetia.exzxysh.frg.FrgExHome;
import com.framewidget.frg.FrgPtDetail;
import com.framewidget.view.Headlayout;
import com.mdx.framework.config.BaseConfig;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {
    static final String PHONE = "13800000001";

    static Activity login() {
        // After the 2000 ms launch delay, the activity that the launch screen started is returned.
        // With nobody signed in this is the login page.
        launch();
        wait(2000);
        return next();
    }

    static Activity home() {
        // Signs in first, so the same launch path leads to the signed-in destination instead of
        // login.
        signIn(PHONE);
        return login();
    }

    /**
     * Host activities carry the class name of the fragment they show in this extra. It is null for
     * activities started without it.
     */
    static String frg(Activity a) {
        return a.getIntent().getStringExtra("className");
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Fills the fields one by one, clicking the button before each and expecting the next toast. */
    static void checks(Activity a, int button, int[] fields, String[] values, String... toasts) {
        for (int i = 0; i < toasts.length; i++) {
            click(a, button);
            assertEquals(toasts[i], toast());
            if (i < fields.length)
                type(a, fields[i], values[i]);
        }
    }

    static void codeCountsDown(Activity a) {
        TextView code = (TextView) a.findViewById(R.id.btn_get_code);
        // Right after a code request the button shows 59 seconds left and is no longer clickable.
        assertEquals("(59)重新获取验证码", code.getText().toString());
        assertFalse(code.isClickable());
    }

    @Test
    public void signedInStartConnectsAndOpensHome() {
        signIn(PHONE);
        String id = F.UserId;
        // Clearing both statics and re-running Application.onCreate checks that the signed-in user
        // id is restored from saved state, not from memory.
        F.UserId = F.Token = null;
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(id, F.UserId);
        Activity loading = launch();
        wait(2000);
        Activity home = next();
        // The launch screen must finish itself once it opens home, so back does not return to it.
        assertTrue(loading.isFinishing());
        assertEquals(FrgExHome.class.getName(), frg(home));
        assertTrue(texts(home).contains("会员卡"));
    }

    @Test
    public void signInWithPhoneAndPassword() {
        Activity login = login();
        // The password field is emptied first, so the second toast is the missing-password one and
        // not a login attempt.
        type(login, R.id.et_pwd, "");
        checks(login, R.id.btn_login, new int[]{R.id.et_username, R.id.et_pwd}, new String[]{PHONE, "654321"},
                "请输入用户名", "请输入密码", "密码错误");
        assertNull(F.UserId);
        // The wrong password must leave nobody signed in and start no activity.
        assertNull(shadowOf(login.getApplication()).peekNextStartedActivity());
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals(FrgExHome.class.getName(), frg(next()));
        assertTrue(login.isFinishing());
        assertEquals(1, F.accountType);
        assertEquals("张明", F.doctorInfo.name);
    }

    @Test
    public void thirdPartySignIn() {
        Activity login = login();
        // A click before any share result is set must not open anything.
        click(login, R.id.iv_qq);
        assertNull(shadowOf(login.getApplication()).peekNextStartedActivity());
        String last = null;
        for (int id : new int[]{R.id.iv_qq, R.id.iv_sina, R.id.iv_weixin}) {
            // A distinct openid per provider makes each sign-in a different account.
            UMShareAPI.setResult(Collections.singletonMap("openid", "o" + id));
            click(login, id);
            assertEquals(FrgExHome.class.getName(), frg(next()));
            // Java evaluates arguments left to right, so the first argument is the old last and
            // the second is the new F.UserId. Each provider must therefore yield an id different
            // from the previous one.
            assertNotEquals(last, last = F.UserId);
            assertEquals(0, F.accountType);
            assertEquals(F.UserId, F.doctorInfo.id);
        }
    }

    @Test
    public void register() {
        Activity login = login();
        click(((Headlayout) login.findViewById(R.id.head)).getmTextView_right());
        Activity reg = next();
        assertEquals(FraRegister.class.getName(), frg(reg));
        String phone = "13900000009";
        // The phone field is tried three ways: empty, a 10-digit number with a wrong format, and
        // the already registered PHONE. The new phone is typed after the third toast.
        checks(reg, R.id.btn_get_code, new int[]{R.id.et_phone, R.id.et_phone, R.id.et_phone},
                new String[]{"1390000000", PHONE, phone}, "请输入手机号码", "手机号码格式错误", "该手机号已注册");
        click(reg, R.id.btn_get_code);
        codeCountsDown(reg);
        // 61 seconds covers the 59 second countdown with a margin, after which the button text
        // must reset.
        wait(61000);
        assertEquals("获取验证码", ((TextView) reg.findViewById(R.id.btn_get_code)).getText().toString());
        type(reg, R.id.et_phone, "");
        // The repeat password is typed twice: abc124 causes the mismatch toast and abc123 then
        // fixes it. The last toast, about the licence checkbox, has no field after it.
        checks(reg, R.id.btn_register, new int[]{R.id.et_phone, R.id.et_code, R.id.et_pwd, R.id.et_repwd, R.id.et_repwd},
                new String[]{phone, "0", "abc123", "abc124", "abc123"}, "请输入手机号码", "请输入获取的验证码",
                "请输入设置密码", "请输入确认密码", "两次输入的密码不一致", "请选择“我已阅读软件许可协议”");
        ((CheckBox) reg.findViewById(R.id.cb_read)).setChecked(true);
        // The code is still "0" when this click runs, so the toast is 验证码错误; the real code from
        // the server is typed only after it.
        checks(reg, R.id.btn_register, new int[]{R.id.et_code}, new String[]{server.lastCode(phone)}, "验证码错误");
        type(reg, R.id.et_yqm, "YQ2024");
        click(reg, R.id.btn_register);
        assertEquals(FrgExHome.class.getName(), frg(next()));
        // The optional invite code typed before registering must reach the server for this phone.
        assertEquals("YQ2024", server.invite(phone));
        assertEquals(0, F.accountType);
        assertEquals(F.UserId, F.doctorInfo.id);
    }

    @Test
    public void forgottenPassword() {
        Activity login = login();
        click(login, R.id.tv_forget);
        Activity f = next();
        assertEquals(FraForgetPwd.class.getName(), frg(f));
        checks(f, R.id.btn_get_code, new int[]{R.id.et_phone}, new String[]{"138"}, "请输入手机号码", "手机号码格式错误");
        type(f, R.id.et_phone, PHONE);
        click(f, R.id.btn_get_code);
        codeCountsDown(f);
        // Six toasts for five fields: the code "0" stays until the last step, so the click after
        // the passwords match gives 验证码错误. The real code is typed next, and the final click
        // reports success.
        checks(f, R.id.btn_ok, new int[]{R.id.et_code, R.id.et_pwd, R.id.et_repwd, R.id.et_repwd, R.id.et_code},
                new String[]{"0", "654321", "654320", "654321", server.lastCode(PHONE)}, "请输入获取的验证码",
                "请输入新密码", "请输入确认密码", "两次输入的密码不一致", "验证码错误", "密码修改成功");
        assertTrue(f.isFinishing());
        // The login activity is still open underneath, so the new password can be used there
        // directly.
        type(login, R.id.et_username, PHONE);
        type(login, R.id.et_pwd, "654321");
        click(login, R.id.btn_login);
        assertEquals(FrgExHome.class.getName(), frg(next()));
    }

    @Test
    public void privacyAndAboutPages() {
        Activity login = login();
        click(((Headlayout) login.findViewById(R.id.head)).getmTextView_right());
        click(next(), R.id.tv_read);
        // The first page is reached from the register screen's licence link. The second is the
        // about page from the signed-in 个人中心 tab. Both must open FrgPtDetail with the URL in the
        // extra and load that same URL.
        String[] urls = {"http://app.vendor.example:82/version/privacy.html", BaseConfig.getUri() + "/singlePage?code=about"};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                Activity home = home();
                click(find(home.getWindow().getDecorView(), "个人中心"));
                click(home, R.id.clk_mTextView_4);
            }
            Activity page = next();
            assertEquals(FrgPtDetail.class.getName(), frg(page));
            assertEquals(urls[i], page.getIntent().getStringExtra("url"));
            WebView web = (WebView) find(page.getWindow().getDecorView(), WebView.class);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void signOutAndSignedInElsewhere() {
        // Pass 0 signs out from the 个人中心 tab. Pass 1 simulates the chat service reporting a login
        // from another client. Both must finish home, clear the user id and open login.
        for (int i = 0; i < 2; i++) {
            Activity home = home();
            if (i == 0) {
                click(find(home.getWindow().getDecorView(), "个人中心"));
                click(home, R.id.clk_mTextView_fs);
            } else {
                RongIM.reportStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                settle();
                assertEquals("异地登录", toast());
            }
            assertTrue(home.isFinishing());
            assertNull(F.UserId);
            assertEquals(FraLogin.class.getName(), frg(next()));
            // Re-running Application.onCreate and launching again must still end on login, so the
            // sign-out persists beyond memory.
            RuntimeEnvironment.getApplication().onCreate();
            assertEquals(FraLogin.class.getName(), frg(login()));
        }
    }
}
