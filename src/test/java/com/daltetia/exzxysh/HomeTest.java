/*
 * Exercises the home screen's tabs, the micro-class list and detail, and the chat list against the
 * stub back end, checking which conversation URI each of them opens. click(a, s) finds the last
 * visible text view with text s, clicks the nearest ancestor that has a click listener, then
 * settles. msg posts to the handlers registered under ConversationActivity, so a test can see how
 * an open conversation reacts.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.exzxysh.frg.FrgExHome;
import com.daltetia.exzxysh.frg.FrgKetangDetail;
import com.daltetia.exzxysh.service.LocService;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {
    /**
     * The five bottom tab labels, in order, as account 13800000001 sees them.
     */
    static final List<String> ALL = Arrays.asList("问诊", "微课堂", "聊天", "会员卡", "个人中心");

    /** Signs in and opens home as FraLogin does. */
    static Activity home(String phone) {
        signIn(phone);
        Helper.startActivity(app(), FrgExHome.class, IndexAct.class);
        return next();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Clicks the shown text s (the last such view), or the row holding it. */
    static void click(Activity a, String s) {
        View v = find(a.getWindow().getDecorView(), s);
        assertNotNull(s, v);
        // The text view itself is often not clickable, so the walk climbs to the row or button
        // that holds the listener.
        while (!v.hasOnClickListeners())
            v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /**
     * Overloads AppTestBase.find with a String key, so calls with a String pick this one. It skips
     * hidden subtrees and returns the last match in depth-first order, because later matches
     * overwrite found.
     */
    static View find(View v, String s) {
        View found = null;
        if (v.getVisibility() != View.VISIBLE)
            return null;
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()))
            found = v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), s);
            found = f != null ? f : found;
        }
        return found;
    }

    /**
     * Consumes the started activity, so a later peekNextStartedActivity sees only what was started
     * after it.
     */
    static Activity conversation(String uri) {
        Activity c = next();
        assertEquals(uri, c.getIntent().getData().toString());
        return c;
    }

    static void msg(int what, Object o) {
        Frame.HANDLES.sentAll("ConversationActivity", what, o);
        settle();
    }

    @Test
    public void homeTabsByAccountType() {
        Activity a = home("13800000001");
        // Opening home as this account starts LocService and leaves an alert dialog whose message
        // contains v9.9.9.
        assertEquals(LocService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("v9.9.9"));
        assertEquals(ALL, texts(a).subList(texts(a).size() - 5, texts(a).size()));
        assertTrue(texts(a).contains("待回复"));
        // Each pair is a tab label and a text that its page shows once the tab is clicked.
        String[][] shows = {{"微课堂", "高血压防治"}, {"聊天", "王小明"}, {"会员卡", "储值卡"}, {"个人中心", "检查更新"}};
        for (String[] s : shows) {
            click(a, s[0]);
            assertTrue(s[0], texts(a).contains(s[1]));
        }
        a.onBackPressed();
        assertTrue(a.isFinishing());

        List<String> t = texts(home("13800000002"));
        assertEquals(Arrays.asList("问诊", "微课堂", "个人中心"), t.subList(t.size() - 3, t.size()));
        assertFalse(t.contains("聊天") || t.contains("会员卡"));
    }

    @Test
    public void microClassesOpenTheActiveGroupChat() {
        Activity a = home("13800000001");
        click(a, "微课堂");
        assertTrue(texts(a).containsAll(Arrays.asList("高血压防治", "￥29.00", "高血压防治：医生在线讲解与答疑。", "儿童营养讲座", "春季过敏防护", "未开放")));
        click(a, "春季过敏防护");
        // Clicking the class marked 未开放 starts no activity.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        click(a, "高血压防治");
        // Uri.encode percent-encodes the Chinese title, so the expected string matches the URI the
        // app builds.
        Activity c = conversation("rong://com.daltetia.exzxysh/conversation/group?targetId=g1&title=" + Uri.encode("高血压防治"));
        assertTrue(texts(c).contains("高血压防治"));
        msg(3, "X");
        assertFalse(texts(c).contains("X"));
        msg(0, null);
        assertTrue(c.isFinishing());
    }

    @Test
    public void classDetailByStateAndRole() {
        signIn("13800000001");
        // Each row holds the class id, title, state label, price (null when none is shown) and
        // bottom button label.
        String[][] rows = {{"g1", "高血压防治", "学费", "￥29.00", "进入微课堂"}, {"g2", "儿童营养讲座", "已支付", "￥19.90", "进入微课堂"},
                {"g3", "春季过敏防护", "已失效", null, "已结束"}};
        for (String[] r : rows) {
            Helper.startActivity(app(), FrgKetangDetail.class, TitleAct.class, "id", r[0]);
            Activity a = next();
            List<String> want = new ArrayList<>(Arrays.asList("<", "课堂详情", r[1], r[2], r[3], r[1] + "：医生在线讲解与答疑。", r[4]));
            // null is not an int, so this calls List.remove(Object) and drops the missing price
            // for g3 instead of removing by index.
            want.remove(null);
            assertEquals(want, texts(a));
            click(a, r[4]);
            // Each conversation() call consumes the started intent, so next() on the following
            // pass gets that row's own detail screen.
            if (r[3] == null)
                assertNull(shadowOf(app()).peekNextStartedActivity());
            else
                conversation("rong://com.daltetia.exzxysh/conversation/group?targetId=" + r[0] + "&title=" + Uri.encode(r[1]));
        }
        // an unknown class: the request fails and the bottom button opens nothing
        Helper.startActivity(app(), FrgKetangDetail.class, TitleAct.class, "id", "g9");
        Activity a = next();
        assertEquals("课堂不存在", toast());
        a.findViewById(R.id.mTextView_bottom).performClick();
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void chatListOpensThePrivateConversation() {
        Activity a = home("13800000001");
        click(a, "聊天");
        assertEquals(Arrays.asList("王小明", "赵丽", "陈晨", "刘洋"), texts(a).subList(1, 5));
        click(a, "赵丽");
        Activity c = conversation("rong://com.daltetia.exzxysh/conversation/private?targetId=u2&title=" + Uri.encode("赵丽"));
        assertTrue(texts(c).contains("赵丽"));
        assertEquals("张明", F.doctorInfo.name);
        msg(3, "赵女士");
        assertTrue(texts(c).contains("赵女士"));
        msg(1001, "赵丽丽");
        assertTrue(texts(c).contains("赵丽丽"));
        msg(2, null);
        assertTrue(c.isFinishing());

        // opened by the chat kit with another title, a group takes its name from CGroupInfo
        c = open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.daltetia.exzxysh/conversation/group?targetId=g2&title=x")));
        assertEquals(Arrays.asList("儿童营养讲座"), texts(c));

        // the chat type is read the same under any locale: Turkish upper-cases "i" to a dotted "İ"
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            c = open(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.daltetia.exzxysh/conversation/private?targetId=u2&title=x")));
            // A private chat keeps the title from the URI, unlike the group opened above.
            assertEquals(Arrays.asList("x"), texts(c));
        } finally {
            // Restoring the default locale keeps the Turkish one from leaking into later tests in
            // the same JVM.
            Locale.setDefault(locale);
        }
    }
}
