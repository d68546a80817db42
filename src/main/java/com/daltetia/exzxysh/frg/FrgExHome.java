/*
 * Hosts the signed-in doctor's main screen: a sliding container whose tabs are the app's main
 * sections. On creation it starts the location service, runs the framework's update check,
 * installs chat callbacks and builds the tabs. Message 4 ends the session and returns to login.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.framewidget.newMenu.SlidingFragment;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.service.LocService;

import io.rong.app.callback.CallBackOnly;
import io.rong.imkit.RongIM;

public class FrgExHome extends BaseFrg {
	public LinearLayout mLinearLayout_content;
	public FragmentManager fragmentManager;
	public SlidingFragment mSlidingFragment;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_ex_home);
		// Started before the views are built, so location tracking begins as soon as home opens.
		getActivity().startService(
				new Intent(getContext(), LocService.class));
		Frame.UpdateSelf(getContext(), false);
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 4:
			// logged in elsewhere: clear the session and return to login
			Helper.toast("异地登录", getContext());
			// The stored login is cleared before this screen closes and chat logs out, so the
			// login screen opens with no session left.
			F.Login(null);
			Frame.HANDLES.close("FrgExHome");
			RongIM.getInstance().logout();
			Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
			break;
		}
	}

	private void findVMethod() {
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
		// Set on a static field shared with the chat library; only the profile callback acts, and
		// every other one is left empty.
		io.rong.app.F.mCallBackOnly = new CallBackOnly() {
			
			@Override
			public void QiangHb(Object o, Context c) {
			}
			
			@Override
			public void goReturnDo(Object o) {
			}
			
			@Override
			public void goMpClass(Object o) {
			}
			
			@Override
			public void goFhbClass(Object o) {
			}
			
			@Override
			public void go2geRenDetail(Object o) {
				// Tapping one's own avatar does nothing; only other users' ids open the profile
				// screen.
				if (!o.toString().equals(F.UserId))
					Helper.startActivity(getContext(),
							FrgExGerenziliaoQita.class, TitleAct.class, "id",
							o.toString());
			}
			
			@Override
			public void go2delaydel(Object o) {
			}
			
			@Override
			public void go2UUDetail(Object o) {
			}
			
			@Override
			public void go2QunDetail(Object o) {
			}
			
			@Override
			public void go2PubDetail(Object o) {
			}
			
			@Override
			public void go2NewFriendClass(Object o) {
			}
			
			@Override
			public void go2HbDetail(Object o) {
			}
			
			@Override
			public void go2FileDetail(Object o) {
			}
			
			@Override
			public void go2AddressChoose(Object o) {
			}
		};
	}

	public void loaddata() {
		// The container is attached to the layout before the tabs are added to it.
		mSlidingFragment = new SlidingFragment(this);
		fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		fragmentTransaction.add(R.id.mLinearLayout_content, mSlidingFragment);
		// Kept off the back stack, so Back leaves the home screen instead of emptying it.
		fragmentTransaction.commit();
		mSlidingFragment.addContentView(new FrgExZhensuoliebiao(), "问诊",
				R.drawable.btn_checked_1);
		mSlidingFragment.addContentView(new FrgWodeWeiketang(), "微课堂",
				R.drawable.btn_checked_2);
		// Account type 1 adds chat and member card tabs, giving five tabs; any other type gets
		// three.
		if (F.accountType == 1)
			mSlidingFragment.addContentView(new FrgExWodexiaoxi(), "聊天",
					R.drawable.ekzx_ic_liaotian);
		if (F.accountType == 1)
			mSlidingFragment.addContentView(new FrgVipList(), "会员卡",
					R.drawable.btn_checked_4);
		mSlidingFragment.addContentView(new FrgEkWode(), "个人中心",
				R.drawable.btn_checked_3);
		mSlidingFragment.setFadeDegree(0.5f);
	}

}
