/*
 * Edits a doctor's qualification pictures in a grid of at most five and saves them to the doctor
 * profile. Grid entries containing `file:` are local pictures and must be uploaded first. The
 * others are existing remote names that are kept as they are. Saving takes one call to
 * `MUpdateDoctorInfo` when nothing is local, or `MUploadFile` followed by that call when something
 * is. Both paths end in `MUpdateDoctorInfo`, which closes the screen and notifies the profile
 * screens.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.framewidget.F;
import com.framewidget.view.MGridPhotoChoose;
import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.R;

import java.util.Arrays;

import okio.ByteString;

public class FrgZizhitupian extends BaseFrg {

    public MGridPhotoChoose mMGridPhotoChoose;
    public MDoctorInfo mMDoctorInfo;
    /**
     * Reused on every tap of the upload button and cleared first, so a retry does not send a
     * picture twice.
     */
    private MFileList mList = new MFileList();
    /**
     * Remote names collected during a tap, each with a leading comma, e.g. ",a.jpg,b.jpg".
     */
    private String imgs = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        mMDoctorInfo = (MDoctorInfo) getActivity().getIntent().getSerializableExtra("mMDoctorInfo");
        setContentView(R.layout.frg_zizhitupian);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMGridPhotoChoose = (MGridPhotoChoose) findViewById(R.id.mMGridPhotoChoose);
        mMGridPhotoChoose.setMax(5);
        // Stored pictures are a comma-separated list; each name becomes one grid cell.
        if (!TextUtils.isEmpty(mMDoctorInfo.imgs)) {
            mMGridPhotoChoose.initView(Arrays.asList(mMDoctorInfo.imgs.split(",")));
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("资质图片");
        mHeadlayout.setRText("上传");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty grid skips to the else branch and saves an empty picture list.
                if (mMGridPhotoChoose.getData().size() > 0) {
                    mList.file.clear();
                    imgs = "";
                    for (int i = 0; i < mMGridPhotoChoose.getData().size(); i++) {
                        if (mMGridPhotoChoose.getData().get(i).contains("file:")) {
                            ByteString bs = null;
                            try {
                                // The part after the first colon is passed as the local path,
                                // which `F.bitmap2Byte` turns into bytes.
                                bs = ByteString.of(F.bitmap2Byte(mMGridPhotoChoose.getData().get(i).split(":")[1]));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An unreadable picture stops the upload.
                                Helper.toast("图片读取失败", getContext());
                                return;
                            }
                            MFile mMFile = new MFile();
                            mMFile.file = bs;
                            // Every uploaded picture is sent under the same file name.
                            mMFile.fileName = "1.png";
                            mList.file.add(mMFile);
                        } else {
                            imgs = imgs + "," + mMGridPhotoChoose.getData().get(i);
                        }
                    }
                    // No local pictures: substring(1) drops the leading comma, so ",a.jpg,b.jpg"
                    // is saved as "a.jpg,b.jpg".
                    if (mList.file.size() <= 0) {
                        mMDoctorInfo.imgs = imgs.substring(1, imgs.length());
                        ApisFactory.getApiMUpdateDoctorInfo().load(getContext(), FrgZizhitupian.this, "MUpdateDoctorInfo", mMDoctorInfo.img,
                                mMDoctorInfo.position, mMDoctorInfo.hospital, mMDoctorInfo.lat,
                                mMDoctorInfo.lng, mMDoctorInfo.address, mMDoctorInfo.cateId,
                                mMDoctorInfo.goodAt, mMDoctorInfo.areaCode, mMDoctorInfo.name,
                                Double.valueOf(mMDoctorInfo.sex.intValue()), mMDoctorInfo.imgs);
                    } else {
                        ApisFactory.getApiMUploadFile().load(getContext(), FrgZizhitupian.this, "MUploadFile", mList);
                    }
                } else {
                    mMDoctorInfo.imgs = "";
                    ApisFactory.getApiMUpdateDoctorInfo().load(getContext(), FrgZizhitupian.this, "MUpdateDoctorInfo", mMDoctorInfo.img,
                            mMDoctorInfo.position, mMDoctorInfo.hospital, mMDoctorInfo.lat,
                            mMDoctorInfo.lng, mMDoctorInfo.address, mMDoctorInfo.cateId,
                            mMDoctorInfo.goodAt, mMDoctorInfo.areaCode, mMDoctorInfo.name,
                            Double.valueOf(mMDoctorInfo.sex.intValue()), mMDoctorInfo.imgs);
                }
            }
        });
    }

    /**
     * Runs after the upload. The server's `msg` holds the names of the uploaded files, and the
     * remote names from `imgs` are appended with their leading comma. For example, "n1.png" plus
     * ",a.jpg" is saved as "n1.png,a.jpg".
     */
    public void MUploadFile(Son son) {
        MRet mModel = (MRet) son.getBuild();
        mMDoctorInfo.imgs = mModel.msg;
        ApisFactory.getApiMUpdateDoctorInfo().load(getContext(), this, "MUpdateDoctorInfo", mMDoctorInfo.img,
                mMDoctorInfo.position, mMDoctorInfo.hospital, mMDoctorInfo.lat,
                mMDoctorInfo.lng, mMDoctorInfo.address, mMDoctorInfo.cateId,
                mMDoctorInfo.goodAt, mMDoctorInfo.areaCode, mMDoctorInfo.name,
                Double.valueOf(mMDoctorInfo.sex.intValue()), mMDoctorInfo.imgs + imgs);
    }

    /**
     * Closes this screen, then tells the "mine" screen (what 0) and the qualification-management
     * screen (what 4) to refresh.
     */
    public void MUpdateDoctorInfo(Son son) {
        finish();
        Frame.HANDLES.sentAll("FrgEkWode", 0, null);
        Frame.HANDLES.sentAll("FrgExGuanligerenzizhi", 4, null);
    }

    public void loaddata() {
    }
}
