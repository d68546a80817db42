/*
 * Lets a doctor view and edit their profile and qualification data, then submit it for review.
 * create builds the views and a region dialog, then requests the profile; MGetDoctorInfo fills the
 * screen and decides which fields stay editable. Taps open editor or chooser screens, whose
 * results come back through disposeMsg, which writes each value into both its TextView and
 * mMDoctorInfo. Submitting checks the displayed texts but sends the fields of mMDoctorInfo, and
 * success reloads the profile. A new avatar is uploaded first, and the returned value is saved as
 * the image before an update is sent.
 */
package com.daltetia.exzxysh.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framewidget.F;
import com.framewidget.frg.FrgPubBianJi;
import com.framewidget.frg.FrgSexChoose;
import com.framewidget.view.Pois;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.dialog.DataSelectDialog;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.commons.AddressChoose;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.act.ActWmChooseAddress;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCity;

import okio.ByteString;

public class FrgExGuanligerenzizhi extends BaseFrg implements DataSelectDialog.OnSelected {
	/**
	 * Server copy of the profile, replaced whole on each load; edits write into it and every
	 * update request reads from it, so the screen and this object must be kept in step.
	 */
	public MDoctorInfo mMDoctorInfo;
	public TextView mTextView_name, mTextView_sex, mTextView_zhiwei,
			mTextView_suoshuyiyuan, mTextView_keshi, mTextView_city,
			mTextView_weizhi, mTextView_remark, clk_mTextView_fs;
	public MImageView mMImageView_touxiang;
	public LinearLayout mLinearLayout_city, mLinearLayout_zizhitp;
	/**
	 * Built once in initView with this fragment as its listener, so a pick lands in onSelected.
	 */
	private DataSelectDialog addressdialog;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_ex_guanligerenzizhi);
		initView();
		loaddata();
	}

	/**
	 * Each code matches what a launched screen reports; 101, 103 and 105 are the same values
	 * passed as the EDT extra to the text editor, so changing one side means changing the other.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 201:
			mTextView_zhiwei.setText(obj.toString());
			mMDoctorInfo.position = obj.toString();
			break;
		case 202:
			MCate mMCate = (MCate) obj;
			mTextView_keshi.setText(mMCate.title);
			mMDoctorInfo.cateName = mMCate.title;
			mMDoctorInfo.cateId = mMCate.id;
			break;
		case 103:
			mTextView_suoshuyiyuan.setText(obj.toString());
			mMDoctorInfo.hospital = obj.toString();
			break;
		case 100:
			mTextView_sex.setText(obj.toString());
			// Only the two exact labels map to 1 and 2; any other text stores 0, which
			// MGetDoctorInfo treats as not set and leaves editable.
			if (obj.toString().equals("男"))
				mMDoctorInfo.sex = 1;
			else if (obj.toString().equals("女"))
				mMDoctorInfo.sex = 2;
			else
				mMDoctorInfo.sex = 0;
			break;
		case 101:
			mTextView_name.setText(obj.toString());
			mMDoctorInfo.name = obj.toString();
			break;
		// A picked place sets the address text together with its coordinates, so the location sent
		// on submit stays consistent with the label.
		case 3:
			Pois poi = (Pois) obj;
			mTextView_weizhi.setText(poi.getTitle());
			mMDoctorInfo.address = poi.getTitle();
			mMDoctorInfo.lat = poi.getLat();
			mMDoctorInfo.lng = poi.getLng();
			break;
		case 105:
			mTextView_remark.setText(obj.toString());
			mMDoctorInfo.goodAt = obj.toString();
			break;
		case 203:
			MCity mMCity = (MCity) obj;
			mTextView_city.setText(mMCity.name);
			mMDoctorInfo.areaCode = mMCity.code;
			break;
		// Reloads the profile from the server, which redraws every field and the review state.
		case 4:
			ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetDoctorInfo");
			break;
		}
	}

	private void initView() {
		AddressChoose data = new AddressChoose();
		addressdialog = new DataSelectDialog(getActivity(), data);
		addressdialog.setOnSelected(this);
		findVMethod();
	}

	private void findVMethod() {
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_sex = (TextView) findViewById(R.id.mTextView_sex);
		mTextView_zhiwei = (TextView) findViewById(R.id.mTextView_zhiwei);
		mTextView_suoshuyiyuan = (TextView) findViewById(R.id.mTextView_suoshuyiyuan);
		mTextView_keshi = (TextView) findViewById(R.id.mTextView_keshi);
		mTextView_city = (TextView) findViewById(R.id.mTextView_city);
		mTextView_weizhi = (TextView) findViewById(R.id.mTextView_weizhi);
		mTextView_remark = (TextView) findViewById(R.id.mTextView_remark);
		clk_mTextView_fs = (TextView) findViewById(R.id.clk_mTextView_fs);
		mMImageView_touxiang = (MImageView) findViewById(R.id.mMImageView_touxiang);
		mLinearLayout_city = (LinearLayout) findViewById(R.id.mLinearLayout_city);
		mLinearLayout_zizhitp = (LinearLayout) findViewById(R.id.mLinearLayout_zizhitp);
		// Each text editor gets the current text as a starting value plus a length limit: 6 for
		// the name, 15 for the unit, 100 for the introduction.
		mTextView_name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgPubBianJi.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi", "EDT",
						101, "data", mTextView_name.getText().toString(),
						"max", 6, "hint", "姓名");
			}
		});
		mTextView_zhiwei.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgZhiWeiChoose.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi");
			}
		});
		mTextView_suoshuyiyuan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgPubBianJi.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi", "EDT",
						103, "data", mTextView_suoshuyiyuan.getText()
								.toString(), "max", 15, "hint", "单位名称");
			}
		});
		mTextView_keshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgKeiShiChoose.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi");
			}
		});
		mTextView_remark.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgPubBianJi.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi", "EDT",
						105, "data", mTextView_remark.getText().toString(),
						"max", 100, "hint", "简介");
			}
		});
		mTextView_sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgSexChoose.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi");
			}
		});
		mTextView_city.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgCityChoose.class,
						TitleAct.class, "from", "FrgExGuanligerenzizhi");
			}
		});
		mTextView_weizhi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(getActivity(),
						ActWmChooseAddress.class).putExtra("from",
						"FrgExGuanligerenzizhi"));
			}
		});
		// The qualification images screen receives the whole profile object rather than a single
		// field.
		mLinearLayout_zizhitp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Helper.startActivity(getContext(), FrgZizhitupian.class,
						TitleAct.class, "mMDoctorInfo", mMDoctorInfo);
			}
		});
		// The submit button is routed through the fragment's own onClick by way of a delaying
		// wrapper, not an inline listener.
		clk_mTextView_fs.setOnClickListener(Helper.delayClickLitener(this));
		mMImageView_touxiang.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Helper.getPhoto(getActivity(),
						new PopUpdataPhoto.OnReceiverPhoto() {

							@Override
							public void onReceiverPhoto(String path, int width,
									int height) {
								// A null path means no photo was returned, and nothing changes;
								// otherwise the preview is shown before the upload finishes.
								if (path != null) {
									mMImageView_touxiang.setObj("file:" + path);
									mMImageView_touxiang.setCircle(true);
									ByteString imgFile = null;
									try {
										imgFile = ByteString.of(F
												.bitmap2Byte(path));
									} catch (Exception e) {
										e.printStackTrace();
										// An unreadable picture is not uploaded.
										Helper.toast("图片读取失败", getContext());
										return;
									}
									// The upload carries exactly one file, always under the same
									// name; the list is cleared first so only this image is sent.
									MFileList mList = new MFileList();
									MFile mMFile = new MFile();
									mList.file.clear();
									mMFile.file = imgFile;
									mMFile.fileName = "1.png";
									mList.file.add(mMFile);
									ApisFactory
											.getApiMUploadFile()
											.load(getContext(),
													FrgExGuanligerenzizhi.this,
													"MUploadFile", mList);
								}
							}
						}, 10, 10, 640, 640);
			}

		});
	}

	/**
	 * The upload result's msg becomes the new image value, and the full profile is sent back at
	 * once so the avatar change is stored without pressing submit.
	 */
	public void MUploadFile(Son son) {
		MRet mModel = (MRet) son.getBuild();
		mMDoctorInfo.img = mModel.msg;
		ApisFactory.getApiMUpdateDoctorInfo().load(getContext(), this,
				"MUpdateDoctorInfoimg", mMDoctorInfo.img,
				mMDoctorInfo.position, mMDoctorInfo.hospital, mMDoctorInfo.lat,
				mMDoctorInfo.lng, mMDoctorInfo.address, mMDoctorInfo.cateId,
				mMDoctorInfo.goodAt, mMDoctorInfo.areaCode, mMDoctorInfo.name,
				Double.valueOf(mMDoctorInfo.sex), mMDoctorInfo.imgs);
	}

	/**
	 * Unlike a normal submit, this only passes the local profile on and does not reload from the
	 * server.
	 */
	public void MUpdateDoctorInfoimg(Son son) {
		com.daltetia.exzxysh.F.reFreashQiTa(mMDoctorInfo);
	}

	public void loaddata() {
		ApisFactory.getApiMGetDoctorInfo().load(getContext(), this,
				"MGetDoctorInfo");
	}

	/**
	 * The name is locked once it is non-empty and sex once it is 1 or 2, so both can only be set a
	 * single time.
	 */
	public void MGetDoctorInfo(Son son) {
		mMDoctorInfo = (MDoctorInfo) son.getBuild();
		mTextView_name.setText(mMDoctorInfo.name);
		mMImageView_touxiang.setObj(mMDoctorInfo.img);
		if (!TextUtils.isEmpty(mMDoctorInfo.name))
			mTextView_name.setEnabled(false);
		if (mMDoctorInfo.sex.intValue() == 1
				|| mMDoctorInfo.sex.intValue() == 2)
			mTextView_sex.setEnabled(false);
		mMImageView_touxiang.setCircle(true);
		if (mMDoctorInfo.sex.intValue() == 1)
			mTextView_sex.setText("男");
		else if (mMDoctorInfo.sex.intValue() == 2)
			mTextView_sex.setText("女");
		// verifyType 1 means a review is pending: the button is disabled, the city row hidden, and
		// each field shows its pending Temp value when non-empty, else the stored one; for
		// example, an empty positionTemp with position "A" shows "A".
		if (mMDoctorInfo.verifyType.intValue() == 1) {
			clk_mTextView_fs.setText("资质审核中...");
			clk_mTextView_fs
					.setBackgroundResource(R.drawable.ekzx_bj_zizhishenhe_n);
			clk_mTextView_fs.setEnabled(false);
			mLinearLayout_city.setVisibility(View.GONE);
			mTextView_zhiwei
					.setText(!TextUtils.isEmpty(mMDoctorInfo.positionTemp) ? mMDoctorInfo.positionTemp
							: mMDoctorInfo.position);
			mTextView_suoshuyiyuan
					.setText(!TextUtils.isEmpty(mMDoctorInfo.hospitalTemp) ? mMDoctorInfo.hospitalTemp
							: mMDoctorInfo.hospital);
			mTextView_keshi
					.setText(!TextUtils.isEmpty(mMDoctorInfo.cateNameTemp) ? mMDoctorInfo.cateNameTemp
							: mMDoctorInfo.cateName);
			mTextView_weizhi
					.setText(!TextUtils.isEmpty(mMDoctorInfo.addressTemp) ? mMDoctorInfo.addressTemp
							: mMDoctorInfo.address);
			mTextView_remark
					.setText(!TextUtils.isEmpty(mMDoctorInfo.goodAtTemp) ? mMDoctorInfo.goodAtTemp
							: mMDoctorInfo.goodAt);
		} else {
			// Any other state (reviewed, never submitted, rejected) shows the stored values.
			clk_mTextView_fs.setText("提交审核");
			clk_mTextView_fs.setBackgroundResource(R.drawable.ekzx_bj_fabiaopinglun_n);
			mTextView_city.setText(mMDoctorInfo.areaName);
			mTextView_zhiwei.setText(mMDoctorInfo.position);
			mTextView_suoshuyiyuan.setText(mMDoctorInfo.hospital);
			mTextView_keshi.setText(mMDoctorInfo.cateName);
			mTextView_weizhi.setText(mMDoctorInfo.address);
			mTextView_remark.setText(mMDoctorInfo.goodAt);
		}
		com.daltetia.exzxysh.F.reFreashQiTa(mMDoctorInfo);
	}

	/**
	 * Checks run in screen order and stop at the first empty trimmed text, so only one toast
	 * appears; for example, with name and sex filled but position empty, only the position prompt
	 * is shown.
	 */
	@Override
	public void onClick(View view) {
		if (R.id.clk_mTextView_fs == view.getId()) {
			if (TextUtils.isEmpty(mTextView_name.getText().toString().trim()))
				Helper.toast("请输入姓名", getContext());
			else if (TextUtils.isEmpty(mTextView_sex.getText().toString()
					.trim()))
				Helper.toast("请选择性别", getContext());
			else if (TextUtils.isEmpty(mTextView_zhiwei.getText().toString()
					.trim()))
				Helper.toast("请选择职位", getContext());
			else if (TextUtils.isEmpty(mTextView_suoshuyiyuan.getText()
					.toString().trim()))
				Helper.toast("请输入医院名", getContext());
			else if (TextUtils.isEmpty(mTextView_keshi.getText().toString()
					.trim()))
				Helper.toast("请选择科室", getContext());
			else if (TextUtils
					.isEmpty(mTextView_city.getText().toString().trim()))
				Helper.toast("请选择城市", getContext());
			else if (TextUtils.isEmpty(mTextView_weizhi.getText().toString()
					.trim()))
				Helper.toast("请选择位置", getContext());
			else if (TextUtils.isEmpty(mTextView_remark.getText().toString()
					.trim()))
				Helper.toast("请输入简介", getContext());
			else {
				// Values come from mMDoctorInfo, not the TextViews, which is why every edit path
				// writes both.
				ApisFactory.getApiMUpdateDoctorInfo().load(getContext(), this,
						"MUpdateDoctorInfo", mMDoctorInfo.img,
						mMDoctorInfo.position, mMDoctorInfo.hospital,
						mMDoctorInfo.lat, mMDoctorInfo.lng,
						mMDoctorInfo.address, mMDoctorInfo.cateId,
						mMDoctorInfo.goodAt, mMDoctorInfo.areaCode,
						mMDoctorInfo.name, Double.valueOf(mMDoctorInfo.sex),
						mMDoctorInfo.imgs);
			}
		}
	}

	/**
	 * A reload brings back the new review state, and the broadcast tells the screen registered as
	 * FrgEkWode to refresh with code 0.
	 */
	public void MUpdateDoctorInfo(Son son) {
		ApisFactory.getApiMGetDoctorInfo().load(getContext(), this,
				"MGetDoctorInfo");
		Frame.HANDLES.sentAll("FrgEkWode", 0, null);
	}

	@Override
	public void onSelected(Dialog dia, String pro, String city, String dis) {
		// The three parts are joined with no separator; for pro "A", city "B", dis "" the text is
		// "AB", and only a join equal to the no-limit label is rejected.
		if(!(pro + city + dis).trim().equals("不限")){
			mMDoctorInfo.areaName = pro + city + dis;
			mTextView_city.setText(pro + city + dis);
		}else{
			Helper.toast("请选择城市", getContext());
		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("管理个人资质");
	}

}
