/*
 * Builds a profile and settings screen from doctor info fetched through the API. On create it
 * binds the views and wires their clicks to onClick. It also shows the combined size of three temp
 * file stores plus the image cache, requests doctor info and shows the app version. The response
 * arrives in MGetDoctorInfo, which fills the avatar and name, and disposeMsg with what 0 repeats
 * that request. Clicks open other screens, start a self-update check, ask before clearing every
 * cache, or request logout, whose response MDoctorLogout handles.
 */
package com.daltetia.exzxysh.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framewidget.frg.FrgPtDetail;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.UnitConver;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;

import io.rong.imkit.RongIM;

public class FrgEkWode extends BaseFrg {
    public MImageView mMImageView_top;
    public TextView mTextView_name;
    public LinearLayout clk_mLinearLayout_name;
    public TextView clk_mTextView_1;
    public TextView clk_mTextView_2;
    public TextView clk_mTextView_4;
    public TextView clk_mTextView_5;
    public TextView clk_mTextView_fs;

    public TextView mTextView_huancun;
    public TextView mTextView_banbenhao;
    public LinearLayout clk_mLinearLayout_qhuancun;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ek_wode);

        // initView must come before loaddata, because loaddata writes into mTextView_banbenhao and
        // its response handler fills views that are only looked up in initView.
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        // clk_mTextView_5 gets its listener here, after findVMethod has bound it; the other
        // clickable views are wired inside findVMethod.
        clk_mTextView_5.setOnClickListener(Helper.delayClickLitener(this));
    }

    private void findVMethod() {
        mMImageView_top = (MImageView) findViewById(R.id.mMImageView_top);
        clk_mLinearLayout_name = (LinearLayout) findViewById(R.id.clk_mLinearLayout_name);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        clk_mTextView_1 = (TextView) findViewById(R.id.clk_mTextView_1);
        clk_mTextView_2 = (TextView) findViewById(R.id.clk_mTextView_2);
        clk_mLinearLayout_qhuancun = (LinearLayout) findViewById(R.id.clk_mLinearLayout_qhuancun);
        mTextView_huancun = (TextView) findViewById(R.id.mTextView_huancun);
        clk_mTextView_4 = (TextView) findViewById(R.id.clk_mTextView_4);
        clk_mTextView_fs = (TextView) findViewById(R.id.clk_mTextView_fs);
        mTextView_banbenhao = (TextView) findViewById(R.id.mTextView_banbenhao);
        clk_mTextView_5 = (TextView) findViewById(R.id.clk_mTextView_5);

        clk_mLinearLayout_name.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_1.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_2.setOnClickListener(Helper.delayClickLitener(this));
        // Unlike its siblings, the cache row passes this directly rather than through the
        // delayClickLitener wrapper.
        clk_mLinearLayout_qhuancun.setOnClickListener(this);
        clk_mTextView_4.setOnClickListener(Helper.delayClickLitener(this));
        clk_mTextView_fs.setOnClickListener(Helper.delayClickLitener(this));
        mMImageView_top.setOnClickListener(Helper.delayClickLitener(this));

        // Sums the temp sizes of the three store managers and the image cache size, then formats
        // the total with UnitConver.getBytesSize; mRunnable recomputes the same sum.
        String cacheSize = UnitConver.getBytesSize(DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + Frame.IMAGECACHE.getsize());
        mTextView_huancun.setText(cacheSize + "");
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Only what == 0 is acted on: it refetches doctor info so MGetDoctorInfo redraws the
        // header; any other value is ignored.
        switch (what) {
            case 0:
                ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetDoctorInfo");
                break;
        }
    }

    public void loaddata() {
        // The last argument matches the public handler on this fragment that takes the response,
        // here MGetDoctorInfo.
        ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetDoctorInfo");

        // Built here rather than at the field so it exists before the cache dialog hands it to the
        // three clear calls; it repeats the cache-size sum from findVMethod.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                String cacheSize = UnitConver.getBytesSize(DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + Frame.IMAGECACHE.getsize());
                mTextView_huancun.setText(cacheSize + "");
            }
        };

        try {
            // Shows the installed version with a v prefix, so a versionName of 2.4.1 gives v2.4.1;
            // if the package lookup fails, the text keeps its layout value.
            mTextView_banbenhao.setText("v" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void MGetDoctorInfo(Son son) {
        MDoctorInfo mMDoctorInfo = (MDoctorInfo) son.getBuild();
        // Stores the response in F.doctorInfo before touching any views.
        F.doctorInfo = mMDoctorInfo;
        mMImageView_top.setObj(mMDoctorInfo.img);
        mMImageView_top.setCircle(true);
        mTextView_name.setText(mMDoctorInfo.name);
        // sex 1 and sex 2 each pick their own icon at the end of the name; any other value leaves
        // the drawable as it was.
        if (mMDoctorInfo.sex == 1) {
            mTextView_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_boy_n, 0);
        } else if (mMDoctorInfo.sex == 2) {
            mTextView_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_girl_n, 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.clk_mLinearLayout_name == v.getId() || R.id.mMImageView_top == v.getId()) {
        } else if (R.id.clk_mTextView_1 == v.getId()) {
            Helper.startActivity(getContext(), FrgExGuanligerenzizhi.class, TitleAct.class);
        } else if (R.id.clk_mTextView_2 == v.getId()) {
            Frame.UpdateSelf(getContext(), true);
        } else if (R.id.clk_mLinearLayout_qhuancun == v.getId()) {
            // Nothing is cleared until the positive button is pressed; the negative button has no
            // listener and only closes the dialog.
            new AlertDialog.Builder(getActivity()).setMessage("是否清除缓存")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Each of the three store managers gets mRunnable, then the image
                            // cache is cleaned through three separate calls before the dialog is
                            // dismissed.
                            DataStoreCacheManage.FILEMANAGER.clear(mRunnable);
                            FileStoreCacheManage.FILEMANAGER.clear(mRunnable);
                            ImageStoreCacheManage.FILEMANAGER.clear(mRunnable);
                            Frame.IMAGECACHE.clean();
                            Frame.IMAGECACHE.cleanMemoryCache();
                            Frame.IMAGECACHE.cleanCache();
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", null).create().show();
        } else if (R.id.clk_mTextView_4 == v.getId()) {
            // Opens the page at the server base URI plus /singlePage?code=about, passing a title
            // and that url as key-value pairs.
            Helper.startActivity(getActivity(), FrgPtDetail.class, NoTitleAct.class,
                    "title", "关于我们",
                    "url", BaseConfig.getUri() + "/singlePage?code=about");
        } else if (R.id.clk_mTextView_fs == v.getId()) {
            // Only sends the logout request; the local teardown happens in MDoctorLogout once the
            // response arrives.
            ApisFactory.getApiMDoctorLogout().load(getContext(), this, "MDoctorLogout");
        } else if (R.id.clk_mTextView_5 == v.getId()) {
            Helper.startActivity(getContext(), FrgVipList.class, TitleAct.class);
        }
    }

    public void MDoctorLogout(Son son) {
        // Runs in order: F.Login(null), closing the handle registered as FrgExHome, ending the
        // RongIM session, then starting FraLogin in IndexAct.
        F.Login(null);
        Frame.HANDLES.close("FrgExHome");
        RongIM.getInstance().logout();
        Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
    }

    /**
     * Null until loaddata runs; used only by the cache-clear dialog.
     */
    private Runnable mRunnable;
}
