/*
 * Tests the member-card list reached from the my tab, with its money-card page (0) and count-card
 * page (1), and the screens it leads to. These are goods picking with a cart, the consumption form
 * with price, discount and photos, count consumption, usage records, case entries with photo
 * viewing and voice playback, and chat. Every test starts with vipList(), which stores the list
 * fragment in the static field that page() reads. Rows are addressed by child index, and most taps
 * are followed by wait(10) or settle() so that posted work and requests finish before the asserts.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltetia.exzxysh.card.CardItemMoreCase;
import com.daltetia.exzxysh.dialog.DateScanDialog;
import com.daltetia.exzxysh.frg.FrgEkWode;
import com.daltetia.exzxysh.frg.FrgVipList;
import com.daltetia.exzxysh.item.BaseItem;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.utility.Helper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen gives every row a child view; at() and col() count only rows that are laid out.
 */
@Config(qualifiers = "h2000dp")
public class MemberCardTest extends AppTestBase {

    /**
     * Shared by the static helpers and set anew by each test's vipList(), so it points at the
     * current test's screen.
     */
    static FrgVipList list;

    /** Signs in, opens the my tab and its member-card row. */
    static void vipList() {
        signIn("13800000001");
        Helper.startActivity(RuntimeEnvironment.getApplication(), FrgEkWode.class, TitleAct.class);
        next().findViewById(R.id.clk_mTextView_5).performClick();
        list = (FrgVipList) ((FragmentActivity) next()).getSupportFragmentManager().getFragments().get(0);
    }

    static ViewGroup page(int i) {
        return (ViewGroup) ((FragmentPagerAdapter) list.mViewPager.getAdapter()).getItem(i).getView().findViewById(R.id.rv);
    }

    /**
     * row is a child index, so it only reaches rows currently laid out in g.
     */
    static View at(ViewGroup g, int row, int id) {
        return g.getChildAt(row).findViewById(id);
    }

    static void click(ViewGroup g, int row, int id) {
        at(g, row, id).performClick();
        // wait(10) idles the main looper for 10 ms before settling, so work posted with a short
        // delay also runs.
        wait(10);
    }

    /**
     * Gathers the text of view id from each row in child order, formatted by List.toString, e.g.
     * "[王小明, 赵丽]".
     */
    static String col(ViewGroup g, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getChildCount(); i++)
            out.add(((TextView) at(g, i, id)).getText().toString());
        return out.toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits (in real time) for work the app does on its own threads. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // At most 1500 rounds of a 20 ms sleep, about 30 s of real time, each followed by settle
        // so that the app's posts to the main looper run; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void tabsKeywordAndDates() {
        vipList();
        assertEquals("[王小明, 赵丽]", col(page(0), R.id.tv_nickname));
        assertEquals("[陈晨, 刘洋]", col(page(1), R.id.tv_nickname));
        assertEquals("[1000.00, 56.50]", col(page(0), R.id.tv_money));
        assertEquals("[10, 2]", col(page(1), R.id.tv_num));
        list.rg_top_tab.getChildAt(1).performClick();
        assertEquals(1, list.mViewPager.getCurrentItem());
        list.rg_top_tab.getChildAt(0).performClick();
        assertEquals(0, list.mViewPager.getCurrentItem());

        list.mHeadlayout.getmTextView_right().performClick();
        DateScanDialog d = (DateScanDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so this range runs from 1 Jan 2026 to 31 Dec 2026.
        d.dp_start.updateDate(2026, 0, 1);
        d.dp_end.updateDate(2026, 11, 31);
        d.findViewById(R.id.tv_ok).performClick();
        wait(10);
        assertFalse(d.isShowing());
        assertEquals("[王小明]", col(page(0), R.id.tv_nickname));
        assertEquals("[陈晨]", col(page(1), R.id.tv_nickname));
        // The spaces around the keyword do not stop a match: the same keyword finds 刘洋 once the
        // start date moves back to 2025.
        list.et_keyword.setText(" 刘 ");
        list.tv_search.performClick();
        wait(10);
        // With the 2026 range still applied, the keyword leaves both pages empty.
        assertEquals("[]", col(page(0), R.id.tv_nickname));
        assertEquals("[]", col(page(1), R.id.tv_nickname));
        d.show();
        d.dp_start.updateDate(2025, 0, 1);
        d.findViewById(R.id.tv_ok).performClick();
        wait(10);
        assertEquals("[刘洋]", col(page(1), R.id.tv_nickname));
    }

    @Test
    public void moneyCardConsumptionWithGoodsCartAndPhotos() throws Exception {
        vipList();
        click(page(0), 0, R.id.tv_xiaofei);
        Activity goods = next();
        ViewGroup lv = goods.findViewById(R.id.lv_goods);
        assertEquals("[艾灸, 推拿, 拔罐]", col(lv, R.id.tv_title));
        click(lv, 0, R.id.iv_jia);
        click(lv, 0, R.id.iv_jia);
        click(lv, 1, R.id.iv_jia);
        click(lv, 0, R.id.iv_jian);
        // Row 0 went +1, +1, −1 and row 1 went +1, leaving one 艾灸 and one 推拿: 2 items for ￥188.00.
        assertEquals("[1, 1, 0]", col(lv, R.id.tv_num));
        assertEquals("2", text(goods, R.id.tv_goods_num));
        assertEquals("总计：￥188.00", text(goods, R.id.tv_total_price));
        goods.findViewById(R.id.fl_shoppingcart).performClick();
        wait(10);
        ViewGroup cart = goods.findViewById(R.id.lv_shoppingcart_goods);
        assertEquals("[艾灸, 推拿]", col(cart, R.id.tv_title));
        click(cart, 0, R.id.iv_jia);
        click(cart, 1, R.id.iv_jian);
        // Taking 推拿 to 0 in the cart removes its row, and 2 × 艾灸 gives the 136 below, so 艾灸 costs
        // 68 and 推拿 costs 120 (68 + 120 = 188).
        assertEquals("[艾灸]", col(cart, R.id.tv_title));
        assertEquals("总计：￥136.00", text(goods, R.id.tv_total_price));
        goods.findViewById(R.id.tv_clean).performClick();
        wait(10);
        assertEquals("总计：￥0.00", text(goods, R.id.tv_total_price));
        assertEquals(View.GONE, goods.findViewById(R.id.ll_shoppingcart_list).getVisibility());
        assertEquals(View.INVISIBLE, goods.findViewById(R.id.tv_commit).getVisibility());
        click(lv, 0, R.id.iv_jia);
        click(lv, 1, R.id.iv_jia);
        goods.findViewById(R.id.tv_commit).performClick();

        Activity sub = next();
        // 8.5折 is 85 % of the price: 188 × 0.85 = 159.8.
        assertTrue(texts(sub).containsAll(Arrays.asList("艾灸", "× 1", "推拿", "￥188.0", "会员折扣：8.5折", "实扣：￥159.8", "张明")));
        ((EditText) sub.findViewById(R.id.et_real_price)).setText("￥100");
        // The field holds the price before the discount: ￥100 × 0.85 = 85.0 is charged, and the
        // balance later drops from 1000.00 to 915.00.
        assertEquals("实扣：￥85.0", text(sub, R.id.tv_submit_price));

        File f = File.createTempFile("pic", ".png");
        FileOutputStream out = new FileOutputStream(f);
        // An 8×8 PNG on disk gives the picker result a real file to point at.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ViewGroup photos = sub.findViewById(R.id.ll_photos);
        photos.getChildAt(0).performClick();
        Intent pick = shadowOf(sub).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent data = new Intent();
        data.setClipData(ClipData.newRawUri("", Uri.fromFile(f)));
        // One URI from newRawUri plus five added ones makes six picks.
        for (int i = 0; i < 5; i++)
            data.getClipData().addItem(new ClipData.Item(Uri.fromFile(f)));
        shadowOf(sub).receiveResult(pick, Activity.RESULT_OK, data);
        // Six picks go back, yet the strip holds five children, and it still holds five after a
        // delete.
        assertEquals(5, photos.getChildCount());
        photos.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        assertEquals(5, photos.getChildCount());

        sub.findViewById(R.id.tv_commit).performClick();
        // The submit runs its work off the main looper, so settle alone could return before the
        // screen finishes.
        until(sub::isFinishing);
        assertEquals("成功", toast());
        assertTrue(goods.isFinishing());
        assertEquals("[915.00, 56.50]", col(page(0), R.id.tv_money));
        page(0).getChildAt(0).performClick();
        assertEquals("[-85.00, -143.50, +1200.00]", col(next().findViewById(R.id.rv), R.id.tv_shouru));
    }

    @Test
    public void cleanEmptiesTheCartOfRowsScrolledOff() {
        vipList();
        click(page(0), 0, R.id.tv_xiaofei);
        Activity goods = next();
        ListView lv = goods.findViewById(R.id.lv_goods);
        click(lv, 0, R.id.iv_jia);
        // Shrinking the list to one row's height and selecting row 2 leaves only 拔罐 laid out, so
        // the 艾灸 row with count 1 has no view when clean is tapped.
        lv.setLayoutParams(new LinearLayout.LayoutParams(-1, lv.getChildAt(0).getHeight()));
        lv.setSelection(2);
        wait(10);
        assertEquals("[拔罐]", col(lv, R.id.tv_title));
        goods.findViewById(R.id.tv_clean).performClick();
        wait(10);
        // The cart still empties: the commit button hides and the total is 0, even though the
        // changed row was off screen.
        assertEquals(View.INVISIBLE, goods.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("总计：￥0.00", text(goods, R.id.tv_total_price));
    }

    @Test
    public void priceFieldRulesAndTooLittleBalance() {
        vipList();
        click(page(0), 1, R.id.tv_xiaofei);
        Activity goods = next();
        click((ViewGroup) goods.findViewById(R.id.lv_goods), 1, R.id.iv_jia);
        goods.findViewById(R.id.tv_commit).performClick();
        Activity sub = next();
        EditText price = sub.findViewById(R.id.et_real_price);
        // 赵丽 has no discount, so the charge equals 推拿's 120.
        assertTrue(texts(sub).containsAll(Arrays.asList("会员折扣：无", "实扣：￥120.0")));
        price.setText("");
        assertEquals("￥", price.getText().toString());
        // Since Java 8, split("") yields one-character strings, so each append adds a single
        // character as typing would.
        for (String k : "0.567".split(""))
            price.append(k);
        // The third decimal digit 7 is refused, and two decimals are kept.
        assertEquals("￥0.56", price.getText().toString());
        price.getText().insert(0, "5");
        // Text inserted before the ￥ prefix is refused as well.
        assertEquals("￥0.56", price.getText().toString());
        // Setting 60 without the prefix still prices the charge at 60.0.
        price.setText("60");
        assertEquals("实扣：￥60.0", text(sub, R.id.tv_submit_price));
        sub.findViewById(R.id.tv_commit).performClick();
        settle();
        // 60 exceeds 赵丽's balance of 56.50, so the charge is refused with this toast and the form
        // stays open.
        assertEquals("余额不足，当前余额56.50", toast());
        assertFalse(sub.isFinishing());
    }

    @Test
    public void countCardConsumption() {
        vipList();
        click(page(1), 0, R.id.tv_xiaofei);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("技师：张明", ((TextView) d.findViewById(R.id.tv_staff)).getText().toString());
        d.findViewById(R.id.tv_ok).performClick();
        // An empty count is refused; the same dialog then takes 3.
        assertEquals("请输入消费次数", toast());
        ((EditText) d.findViewById(R.id.et_num)).setText("3");
        d.findViewById(R.id.tv_ok).performClick();
        wait(10);
        assertEquals("消费成功", toast());
        // 陈晨's 10 remaining uses minus 3 gives 7, and 刘洋 keeps 2.
        assertEquals("[7, 2]", col(page(1), R.id.tv_num));
        click(page(1), 1, R.id.tv_xiaofei);
        d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_num)).setText("5");
        d.findViewById(R.id.tv_ok).performClick();
        wait(10);
        // Asking for 5 of 刘洋's 2 uses is refused, and both counts stay as they were.
        assertEquals("剩余次数不足，当前剩余2次", toast());
        assertEquals("[7, 2]", col(page(1), R.id.tv_num));
    }

    @Test
    public void usageRecordsOfEitherKind() {
        vipList();
        page(0).getChildAt(1).performClick();
        Activity use = next();
        assertTrue(texts(use).contains("赵丽会员卡"));
        assertEquals("[-143.50, +1200.00]", col(use.findViewById(R.id.rv), R.id.tv_shouru));
        page(1).getChildAt(0).performClick();
        // −2 and +12 sum to the 10 remaining uses that page 1 showed at the start.
        assertEquals("[-2, +12]", col(next().findViewById(R.id.rv), R.id.tv_shouru));
    }

    @Test
    public void casesWithPhotosAndVoice() {
        vipList();
        click(page(0), 0, R.id.tv_binli);
        Activity cases = next();
        RecyclerView rv = cases.findViewById(R.id.rv);
        assertEquals("[颈肩酸痛，活动受限。, 例行体检，无明显异常。]", col(rv, R.id.tv_content));
        assertEquals(View.VISIBLE, at(rv, 0, R.id.iv_3).getVisibility());
        assertEquals(View.GONE, at(rv, 1, R.id.ll_imgs).getVisibility());
        rv.getChildAt(0).performClick();
        // The detail is built through an ActivityController rather than next(), so the test can
        // destroy it at the end.
        ActivityController<TitleAct> c = Robolectric.buildActivity(TitleAct.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        settle();
        rv = c.get().findViewById(R.id.rv);
        assertEquals("[颈肩酸痛，活动受限。, 复诊：疼痛减轻。, 复诊：基本恢复。]", col(rv, R.id.tv_content));
        // The third entry has no voice, so its time reads 00:00 and its audio row is gone.
        assertEquals("[00:02, 00:02, 00:00]", col(rv, R.id.tv_audio_time));
        assertEquals(View.GONE, at(rv, 2, R.id.ll_audio).getVisibility());
        ((ViewGroup) at(rv, 0, R.id.ll_imgs)).getChildAt(1).findViewById(R.id.iv_photo).performClick();
        Dialog show = ShadowDialog.getLatestDialog();
        assertTrue(show instanceof PhotoShow && show.isShowing());
        // Tapping the second photo opens the viewer at page 1.
        assertEquals(1, ((ViewPager) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0)).getCurrentItem());

        // Gives the file f5 a 2000 ms duration so the shadow player can prepare and play it; the
        // timed waits below are measured against that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(BaseConfig.getUri() + "/download/f5"), new ShadowMediaPlayer.MediaInfo(2000, 0));
        CheckBox play0 = (CheckBox) at(rv, 0, R.id.cb_play), play1 = (CheckBox) at(rv, 1, R.id.cb_play);
        play0.performClick();
        wait(10);
        CardItemMoreCase card0 = (CardItemMoreCase) ((BaseItem) rv.getChildViewHolder(rv.getChildAt(0))).card;
        CardItemMoreCase card1 = (CardItemMoreCase) ((BaseItem) rv.getChildViewHolder(rv.getChildAt(1))).card;
        assertTrue(card0.player.isPlaying());
        play1.performClick();
        wait(1100);
        // Starting row 1 unchecked and stopped row 0.
        assertFalse(play0.isChecked() || card0.player.isPlaying());
        assertTrue(play1.isChecked() && card1.player.isPlaying());
        assertEquals("00:01", ((TextView) at(rv, 1, R.id.tv_audio_time)).getText().toString());
        // assertEquals with a double delta lets the progress fall anywhere from 48 to 52.
        assertEquals(50, ((SeekBar) at(rv, 1, R.id.seekbar)).getProgress(), 2.0);
        wait(1500);
        assertFalse(play1.isChecked());
        // At the end of the clip the box unchecks and the time shows the full length again.
        assertEquals("00:02", ((TextView) at(rv, 1, R.id.tv_audio_time)).getText().toString());
        play1.performClick();
        wait(10);
        // the playing row is reused for the entry without voice: it no longer hears the old player
        ((RecyclerView.Adapter) rv.getAdapter()).onBindViewHolder(rv.getChildViewHolder(rv.getChildAt(1)), 2);
        wait(2500);
        assertEquals(View.GONE, at(rv, 1, R.id.ll_audio).getVisibility());
        c.destroy();
        // Destroying the detail releases both cards' players and leaves the fields null.
        assertNull(card0.player);
        assertNull(card1.player);
    }

    @Test
    public void chatWithCardHolder() {
        vipList();
        click(page(1), 1, R.id.iv_liaotian);
        Activity chat = next();
        // The chat URI carries the card holder's id, u4 for 刘洋.
        assertEquals("u4", chat.getIntent().getData().getQueryParameter("targetId"));
        assertTrue(texts(chat).contains("刘洋"));
    }
}
