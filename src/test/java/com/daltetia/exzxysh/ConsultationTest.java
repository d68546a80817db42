/*
 * Drives the consultation tab of the home screen against the stub back end: a pager of three list
 * pages kept in step with radio buttons, the detail screen a row opens, replying through a second
 * screen, and closing a consultation. Each test calls home() first, which signs in and sets the
 * home field that pager(), page() and open() read. open(i, r) shows a page, taps a row and opens
 * the activity it starts, and frg takes that activity's first fragment.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.frg.FrgExHome;
import com.daltetia.exzxysh.frg.FrgExZhensuoliebiaoSon;
import com.daltetia.exzxysh.frg.FrgHuifu;
import com.daltetia.exzxysh.frg.FrgZixunDetail;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets every list row be laid out, since page(), texts and rows() only see rows
 * that exist as child views.
 */
@Config(qualifiers = "h2000dp")
public class ConsultationTest extends AppTestBase {
    Activity home;

    /** The consultation tab of the home screen, signed in as the seeded doctor. */
    Activity home() {
        signIn("13800000001");
        Helper.startActivity(RuntimeEnvironment.getApplication(), FrgExHome.class, IndexAct.class);
        return home = next();
    }

    ViewPager pager() {
        return (ViewPager) home.findViewById(R.id.mDfMViewPager);
    }

    ListView page(int i) {
        return ((FrgExZhensuoliebiaoSon) ((FragmentPagerAdapter) pager().getAdapter()).getItem(i)).mMPageListView;
    }

    /** Shows page i and opens its row r. */
    Activity open(int i, int r) {
        pager().setCurrentItem(i);
        // Settling lets the page's request finish, so that row r exists before it is clicked.
        settle();
        page(i).getChildAt(r).performClick();
        return next();
    }

    /**
     * Unchecked cast: the caller's variable type decides T, so a fragment of another class fails
     * with ClassCastException where it is assigned.
     */
    static <T> T frg(Activity a) {
        return (T) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void tabsAndPagesFollowEachOtherAndRowsOpenTheirDetail() {
        home();
        RadioGroup radios = (RadioGroup) home.findViewById(R.id.mRadioGroup);
        // Page 0 shows two rows of three texts each: name, time and question.
        assertEquals(Arrays.asList("赵丽", "2024-05-02 09:30", "孩子发烧38度，要不要马上去医院？", "王小明", "2024-05-01 09:30",
                "最近总是头疼，晚上睡不好，需要做什么检查吗？"), texts(page(0)));
        assertTrue(texts(page(1)).containsAll(Arrays.asList("刘洋", "血压偏高，平时饮食要注意什么？")));
        assertEquals(6, texts(page(1)).size());
        // Clicking a radio button moves the pager, and moving the pager below checks the matching
        // button, so the two stay in step both ways.
        home.findViewById(R.id.mRadioButton_bj).performClick();
        settle();
        assertEquals(2, pager().getCurrentItem());
        assertTrue(texts(page(2)).containsAll(Arrays.asList("胃口不好，饭后胀气。", "感冒一周还在咳嗽，怎么办？")));
        assertEquals(6, texts(page(2)).size());
        pager().setCurrentItem(1);
        assertEquals(R.id.mRadioButton_tx, radios.getCheckedRadioButtonId());
        page(1).getChildAt(0).performClick();
        // peek leaves the intent queued, unlike next(), so the extras can be read without opening
        // the detail.
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        MWz wz = (MWz) in.getSerializableExtra("mMWz");
        assertEquals("刘洋", wz.nickName);
        assertEquals(wz.id, in.getStringExtra("id"));
        assertEquals(1, in.getIntExtra("state", -1));
        assertEquals(FrgZixunDetail.class.getName(), in.getStringExtra("className"));
    }

    @Test
    public void usersAndNoticesOpenFromTheTab() {
        home();
        home.findViewById(R.id.mLinearLayout_tongji).performClick();
        assertEquals(Arrays.asList("<", "问诊用户", "赵丽", "问诊时间：2024-05-06 09:30", "王小明", "问诊时间：2024-05-05 09:30",
                "刘洋", "问诊时间：2024-05-04 09:30", "陈晨", "问诊时间：2024-05-03 09:30"), texts(next()));
        home.findViewById(R.id.mTextView_tzhi).performClick();
        assertEquals(Arrays.asList("<", "通知", "系统通知", "暂无新的通知"), texts(next()));
    }

    /** The tags of the detail's rows, header first. */
    static String rows(ListView l) {
        // Joins the simple class names of each row's tag with spaces, e.g. "ZixunTop ZixunDetail1
        // ..."; a row without a tag would throw NullPointerException.
        String s = "";
        for (int i = 0; i < l.getChildCount(); i++)
            s += l.getChildAt(i).getTag().getClass().getSimpleName() + " ";
        return s.trim();
    }

    @Test
    public void detailShowsTheConversationAndOpensTheProfile() {
        home();
        Activity d = open(1, 0);
        FrgZixunDetail f = frg(d);
        // Index 2 is the header's right button, which reads 结束问诊 for an open consultation, and the
        // last text is the 回复 button.
        assertEquals(Arrays.asList("<", "咨询详情", "结束问诊", "刘洋", "2024-05-04 09:30", "查看资料 >", "2024-05-04 09:30",
                "腰疼好几天了，贴膏药有用吗？", "2024-05-04 09:40", "补充一下：已经持续三天了。", "2024-05-04 10:15",
                "建议清淡饮食，多休息，如加重请到医院就诊。", "回复"), texts(d));
        assertEquals("ZixunTop ZixunDetail1 ZixunDetail1 ZixunDetail2", rows(f.mMPageListView));
        f.view_top.performClick();
        assertEquals(Arrays.asList("<", "个人资料", "刘洋", "年龄", "52", "性别", "女", "身高", "158cm", "体重", "60kg",
                "个人介绍", "退休教师"), texts(next()));
    }

    @Test
    public void closedDetailShowsTheNoteAndNoReply() {
        home();
        Activity d = open(2, 0);
        FrgZixunDetail f = frg(d);
        List<String> t = texts(d);
        // For a closed consultation the header's right button reads 已关闭, and the note replaces the
        // 回复 button as the last text.
        assertEquals(Arrays.asList("已关闭", "赵丽"), t.subList(2, 4));
        assertEquals("本次问诊已结束", t.get(t.size() - 1));
        assertEquals(View.GONE, f.clk_mTextView_tiwen.getVisibility());
        f.mHeadlayout.getmTextView_right().performClick();
        settle();
        assertNull(toast());
    }

    @Test
    public void replyIsStoredAndMovesTheConsultationToAnswered() {
        home();
        Activity d = open(0, 0);
        FrgZixunDetail f = frg(d);
        f.clk_mTextView_tiwen.performClick();
        Activity h = next();
        FrgHuifu r = frg(h);
        // A text of only spaces counts as empty: the 请输入 toast shows and the reply screen stays
        // open.
        r.mEditText.setText("   ");
        r.clk_mTextView_huifu.performClick();
        settle();
        assertEquals("请输入", toast());
        assertFalse(h.isFinishing());
        r.mEditText.setText("  多喝水，注意休息  ");
        // Moving the clock past the repeat-click interval keeps the second tap on the same button
        // from being ignored.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        r.clk_mTextView_huifu.performClick();
        settle();
        assertEquals("回复成功", toast());
        assertTrue(h.isFinishing());
        List<String> t = texts(d);
        // The reply is shown trimmed of its surrounding spaces, just above the 回复 button.
        assertEquals(Arrays.asList("赵丽", "多喝水，注意休息", "回复"), Arrays.asList(t.get(3), t.get(t.size() - 2), t.get(t.size() - 1)));
        assertEquals("ZixunTop ZixunDetail1 ZixunDetail1 ZixunDetail2", rows(f.mMPageListView));
        // The consultation moves from page 0 to page 1: page 0 drops from 6 texts (two rows) to 3,
        // and page 1 grows from 6 to 9.
        assertEquals(3, texts(page(0)).size());
        assertTrue(texts(page(1)).contains("孩子发烧38度，要不要马上去医院？"));
        assertEquals(9, texts(page(1)).size());
    }

    @Test
    public void closingEndsTheConsultation() {
        home();
        pager().setCurrentItem(2);
        settle();
        Activity d = open(1, 0);
        FrgZixunDetail f = frg(d);
        f.mHeadlayout.getmTextView_right().performClick();
        settle();
        List<String> t = texts(d);
        assertEquals("已关闭", t.get(2));
        assertEquals("本次问诊已结束", t.get(t.size() - 1));
        assertEquals(View.GONE, f.clk_mTextView_tiwen.getVisibility());
        // Closing moves 刘洋 off page 1, which keeps only 陈晨's three texts, and onto page 2, which
        // grows from 6 to 9 texts.
        assertEquals(Arrays.asList("陈晨", "2024-05-03 09:30", "血压偏高，平时饮食要注意什么？"), texts(page(1)));
        assertTrue(texts(page(2)).contains("腰疼好几天了，贴膏药有用吗？"));
        assertEquals(9, texts(page(2)).size());
        // A second press on the now-closed consultation shows no toast.
        f.mHeadlayout.getmTextView_right().performClick();
        settle();
        assertNull(toast());
    }
}
