/*
 * Robolectric tests for the doctor's own screens: the 个人中心 tab on the home activity, the profile
 * editor opened from it, and the editors, pickers and upload screens reached from that editor.
 * Each test signs in, uses home() to reach the tab, clicks through by view id or visible text, and
 * checks the shown text and the toasts. Several tests also read the saved profile back through the
 * same API the app uses; the Got callback stores each response in the got field for info() to
 * return. Uploads are answered with a small generated PNG through pick().
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.service.LocService;
import com.mdx.framework.server.api.Son;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestBase {
    /**
     * Last response built by Got. It is shared by every API load in a test, so it only holds the
     * most recent answer.
     */
    Object got;

    public void Got(Son s) {
        // Keeps the built message rather than the Son wrapper, so callers can cast got straight to
        // the proto type they asked for.
        got = s.getBuild();
    }

    MDoctorInfo info() {
        // The string "Got" and this object go to load together with the Got method above. After
        // settle() the method returns whatever got then holds, so this must not run while another
        // load aimed at Got is still pending.
        ApisFactory.getApiMGetDoctorInfo().load(RuntimeEnvironment.getApplication(), this, "Got");
        settle();
        return (MDoctorInfo) got;
    }

    /** Home, then the 个人中心 tab. */
    static Activity home() {
        launch();
        // Waits out the launch screen's 2000 ms delay before taking the next activity; the tab is
        // then clicked by its label rather than by id.
        wait(2000);
        Activity h = next();
        click(find(h.getWindow().getDecorView(), "个人中心"));
        return h;
    }

    static TextView tv(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Picks a small PNG from the app cache dir in answer to the last photo request. */
    static void pick(Activity a) throws Exception {
        // The file sits in the activity's cache dir, so the URI handed back is one the app can
        // open in the test sandbox.
        File f = new File(a.getCacheDir(), "p.png");
        FileOutputStream out = new FileOutputStream(f);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // Checks that the screen really asked for GET_CONTENT before answering it. A different
        // chooser action fails here instead of later at the upload.
        Intent req = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, req.getAction());
        // RESULT_OK with the file URI as data stands for the user picking the image; settle() then
        // lets the upload and save that follow it finish.
        shadowOf(a).receiveResult(req, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        settle();
    }

    /**
     * The 3000 byte file written into the ImageLoader disk cache makes the size label non-zero, so
     * it has to end in KB before clearing and read "0B" after.
     */
    @Test
    public void myTabShowsTheDoctorVersionAndCacheAndClearsIt() throws Exception {
        signIn("13800000001");
        File junk = new File(ImageLoader.getInstance().getDiskCache().getDirectory(), "j");
        new FileOutputStream(junk).write(new byte[3000]);
        Activity h = home();
        assertEquals("张明", tv(h, R.id.mTextView_name).getText().toString());
        // Index 2 of getCompoundDrawablesRelative is the end drawable; the gender icon is checked
        // by the resource id it was created from.
        assertEquals(R.drawable.ekzx_ic_boy_n, shadowOf(tv(h, R.id.mTextView_name).getCompoundDrawablesRelative()[2]).getCreatedFromResId());
        assertEquals("v1.0", tv(h, R.id.mTextView_banbenhao).getText().toString());
        assertTrue(tv(h, R.id.mTextView_huancun).getText().toString().endsWith("KB"));
        click(h.findViewById(R.id.clk_mLinearLayout_qhuancun));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否清除缓存", shadowOf(d).getMessage().toString());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(junk.exists());
        assertEquals("0B", tv(h, R.id.mTextView_huancun).getText().toString());
    }

    @Test
    public void myTabChecksForUpdatesOpensAboutAndMemberCards() throws Exception {
        signIn("13800000001");
        Activity h = home();
        // The newest dialog is captured before the click, so assertNotSame proves the update check
        // opened a dialog of its own rather than leaving an older one on top.
        AlertDialog atStart = ShadowAlertDialog.getLatestAlertDialog();
        click(h.findViewById(R.id.clk_mTextView_2));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(atStart, d);
        assertEquals("新版本 v9.9.9，是否更新？", shadowOf(d).getMessage().toString());
        // Raising the installed versionName to the offered 9.9.9 makes the same click report that
        // the app is up to date instead of offering the update again.
        shadowOf(h.getPackageManager()).getInternalMutablePackageInfo(h.getPackageName()).versionName = "9.9.9";
        click(h.findViewById(R.id.clk_mTextView_2));
        assertEquals("已是最新版本", toast());
        click(h.findViewById(R.id.clk_mTextView_4));
        Activity about = next();
        assertTrue(texts(about).contains("关于我们"));
        String url = shadowOf((WebView) find(about.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // Fetches the URL the WebView loaded and reads the whole body as one token, because the \A
        // delimiter matches only at the start of input; the page must contain 关于我们.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("关于我们"));
        click(h.findViewById(R.id.clk_mTextView_5));
        assertEquals("com.daltetia.exzxysh.frg.FrgVipList", next().getIntent().getStringExtra("className"));
    }

    /**
     * The second test phone is used as a profile still under review: the submit button shows the
     * pending text and is disabled, every field is locked, and the city row is gone.
     */
    @Test
    public void underReviewShowsPendingValuesAndDisablesSubmit() {
        signIn("13800000002");
        Activity h = home();
        assertEquals(R.drawable.ekzx_ic_girl_n, shadowOf(tv(h, R.id.mTextView_name).getCompoundDrawablesRelative()[2]).getCreatedFromResId());
        click(h.findViewById(R.id.clk_mTextView_1));
        Activity m = next();
        TextView fs = tv(m, R.id.clk_mTextView_fs);
        assertEquals("资质审核中...", fs.getText().toString());
        assertFalse(fs.isEnabled());
        assertFalse(tv(m, R.id.mTextView_name).isEnabled());
        assertFalse(tv(m, R.id.mTextView_sex).isEnabled());
        assertEquals("女", tv(m, R.id.mTextView_sex).getText().toString());
        assertEquals("市妇幼保健院", tv(m, R.id.mTextView_suoshuyiyuan).getText().toString());
        assertEquals("延安路1号", tv(m, R.id.mTextView_weizhi).getText().toString());
        assertEquals(View.GONE, m.findViewById(R.id.mLinearLayout_city).getVisibility());
    }

    @Test
    public void profileNotUnderReviewShowsItsStoredValues() {
        signIn("13800000001");
        // Runs before home() so the profile state is set before any screen loads it. The enabled
        // submit button and the stored values below depend on it.
        server.review("13800000001", 0);
        Activity h = home();
        click(h.findViewById(R.id.clk_mTextView_1));
        Activity m = next();
        assertTrue(tv(m, R.id.clk_mTextView_fs).isEnabled());
        // Six labels are joined with single spaces so one assertion covers every stored field in
        // order: position, hospital, department, city, address, remark.
        assertEquals("主治医师 市第一人民医院 内科 杭州市 解放路88号 常见病、慢性病调理", tv(m, R.id.mTextView_zhiwei).getText() + " "
                + tv(m, R.id.mTextView_suoshuyiyuan).getText() + " " + tv(m, R.id.mTextView_keshi).getText() + " "
                + tv(m, R.id.mTextView_city).getText() + " " + tv(m, R.id.mTextView_weizhi).getText() + " " + tv(m, R.id.mTextView_remark).getText());
    }

    /**
     * Clicks submit and expects the toast for the first field that is still missing. It is used to
     * walk the fields in the order the form checks them.
     */
    void submit(Activity m, String expect) {
        click(m.findViewById(R.id.clk_mTextView_fs));
        assertEquals(expect, toast());
    }

    /**
     * Opens the text editor for the field, types into its only EditText and presses 保存. The
     * editor's result must land back in the same TextView on the profile screen.
     */
    void edit(Activity m, int id, String text) {
        click(m.findViewById(id));
        Activity e = next();
        View root = e.getWindow().getDecorView();
        ((EditText) find(root, EditText.class)).setText(text);
        click(find(root, "保存"));
        assertEquals(text, tv(m, id).getText().toString());
    }

    /**
     * Chooser screens come in two kinds. When the screen has no R.id.mListView, the option is
     * clicked by its label. Otherwise the row is clicked by position, and row doubles as the item
     * id. Either way the chooser must finish itself and write label into the field.
     */
    void choose(Activity m, int id, int row, String label) {
        click(m.findViewById(id));
        Activity c = next();
        ListView lv = (ListView) c.findViewById(R.id.mListView);
        if (lv == null) {
            click(find(c.getWindow().getDecorView(), label));
        } else {
            lv.performItemClick(null, row, row);
            settle();
        }
        assertTrue(c.isFinishing());
        assertEquals(label, tv(m, id).getText().toString());
    }

    /**
     * Signs in through the OAuth login API rather than signIn, so the account starts with an empty
     * profile. A simulated GPS fix of 30.5 and 120.5 is expected back as lat and lng in the saved
     * info.
     */
    @Test
    public void submitChecksEachFieldThroughItsEditorThenSendsForReview() {
        ApisFactory.getApiMOauthLogin().load(RuntimeEnvironment.getApplication(), this, "Got", "1", "o9", "t", "android", "t");
        settle();
        F.Login((MDoctorAccount) got);
        // Location permission is granted before home(), so the location service that home starts
        // can be built from its start intent and receive the simulated fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        Activity h = home();
        Robolectric.buildService(LocService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create();
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(30.5);
        l.setLongitude(120.5);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) h.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        click(h.findViewById(R.id.clk_mTextView_1));
        Activity m = next();
        assertEquals("提交审核", tv(m, R.id.clk_mTextView_fs).getText().toString());
        // Each submit is answered by the toast for the first empty field in this order: name, sex,
        // position, hospital, department, city, location, remark. Filling a field moves the toast
        // on to the next one.
        submit(m, "请输入姓名");
        edit(m, R.id.mTextView_name, "王医生");
        submit(m, "请选择性别");
        choose(m, R.id.mTextView_sex, 1, "女");
        submit(m, "请选择职位");
        choose(m, R.id.mTextView_zhiwei, 2, "主治医师");
        submit(m, "请输入医院名");
        edit(m, R.id.mTextView_suoshuyiyuan, "市中心医院");
        submit(m, "请选择科室");
        choose(m, R.id.mTextView_keshi, 1, "外科");
        submit(m, "请选择城市");
        choose(m, R.id.mTextView_city, 1, "上海市");
        submit(m, "请选择位置");
        // The location screen first rejects an empty address with its own toast, then returns the
        // typed address to the profile on tv_ok.
        click(m.findViewById(R.id.mTextView_weizhi));
        Activity a = next();
        click(a.findViewById(R.id.tv_ok));
        assertEquals("请输入地址", toast());
        ((EditText) a.findViewById(R.id.et_address)).setText("人民路1号");
        click(a.findViewById(R.id.tv_ok));
        assertEquals("人民路1号", tv(m, R.id.mTextView_weizhi).getText().toString());
        submit(m, "请输入简介");
        edit(m, R.id.mTextView_remark, "常见病");
        // Once every field is set, the click sends the profile for review. The button switches to
        // the pending text, the fields lock, and the home tab already shows the new name.
        click(m.findViewById(R.id.clk_mTextView_fs));
        assertEquals("资质审核中...", tv(m, R.id.clk_mTextView_fs).getText().toString());
        assertFalse(tv(m, R.id.mTextView_name).isEnabled());
        assertEquals("王医生", tv(h, R.id.mTextView_name).getText().toString());
        MDoctorInfo i = info();
        // Sex row 1, labelled 女, is saved as 2. The department, position, hospital, address and
        // remark come back in the *Temp fields and areaName.
        assertEquals(2, (int) i.sex);
        assertEquals("上海市", i.areaName);
        assertEquals("外科", i.cateNameTemp);
        assertEquals("主治医师 市中心医院 人民路1号 常见病 30.5 120.5",
                i.positionTemp + " " + i.hospitalTemp + " " + i.addressTemp + " " + i.goodAtTemp + " " + i.lat + " " + i.lng);
    }

    /**
     * A cancelled pick must leave the saved avatar id at f1. A real pick must upload, save a new
     * id, and update F.doctorInfo.img to match.
     */
    @Test
    public void avatarPickIsUploadedAndItsIdSaved() throws Exception {
        signIn("13800000001");
        Activity h = home();
        click(h.findViewById(R.id.clk_mTextView_1));
        Activity m = next();
        assertEquals("提交审核", tv(m, R.id.clk_mTextView_fs).getText().toString());
        assertFalse(tv(m, R.id.mTextView_name).isEnabled());
        assertEquals("杭州市", tv(m, R.id.mTextView_city).getText().toString());
        click(m.findViewById(R.id.mMImageView_touxiang));
        Intent req = shadowOf(m).getNextStartedActivityForResult().intent;
        // Null data with RESULT_CANCELED stands for the user backing out of the chooser.
        shadowOf(m).receiveResult(req, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals("f1", info().img);
        click(m.findViewById(R.id.mMImageView_touxiang));
        pick(m);
        String img = info().img;
        assertNotEquals("f1", img);
        assertEquals(img, F.doctorInfo.img);
    }

    /**
     * The first pass removes one image with ×, adds a picked one and uploads. The saved list must
     * hold the new id and then the kept f3, for example "f7,f3". The second pass removes both
     * images, and uploading saves an empty list.
     */
    @Test
    public void qualificationImagesUploadNewPicksWithKeptOnesAndEmptySavesNone() throws Exception {
        signIn("13800000001");
        Activity h = home();
        click(h.findViewById(R.id.clk_mTextView_1));
        Activity m = next();
        click(m.findViewById(R.id.mLinearLayout_zizhitp));
        Activity z = next();
        View root = z.getWindow().getDecorView();
        click(find(root, "×"));
        click(find(root, "+"));
        pick(z);
        click(find(root, "上传"));
        assertTrue(z.isFinishing());
        String imgs = info().imgs;
        // The regex allows any new numeric id but fixes its place in front of the kept f3; imgs is
        // also the failure message, so a mismatch shows the actual list.
        assertTrue(imgs, imgs.matches("f\\d+,f3"));
        assertEquals(imgs, F.doctorInfo.imgs);
        click(m.findViewById(R.id.mLinearLayout_zizhitp));
        z = next();
        root = z.getWindow().getDecorView();
        click(find(root, "×"));
        click(find(root, "×"));
        click(find(root, "上传"));
        assertEquals("", info().imgs);
    }
}
