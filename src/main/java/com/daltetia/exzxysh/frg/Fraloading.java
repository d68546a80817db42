/*
 * Splash screen that initialises PushManager, waits 2000 ms and then routes the user. With an
 * empty F.UserId it opens FraLogin; otherwise it calls F.connect with F.Token and lets
 * connectCallback decide. Success opens FrgExHome, a connection error falls back to FraLogin, and
 * an incorrect token calls F.Login(null) and logs out of RongIM before opening FraLogin. Every
 * branch finishes this activity.
 */
package com.daltetia.exzxysh.frg;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class Fraloading extends MFragment {
    private MImageView iv_loading;
    private int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_start);
        PushManager.getInstance().initialize(getActivity().getApplicationContext());
        iv_loading = (MImageView) findViewById(R.id.iv_loading);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may have left the splash screen already.
                if (getActivity() == null)
                    return;
                if (TextUtils.isEmpty(F.UserId)) {
                    Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
                    getActivity().finish();
                } else {
                    // Reached only when F.UserId is non-empty. The splash stays on screen until
                    // connectCallback fires.
                    F.connect(F.Token, getContext(), connectCallback);
                }
            }
        }, 2000);
    }

    RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
        @Override
        public void onSuccess(String userId) {
            Log.i("链接成功", "链接成功");
            Helper.startActivity(getContext(), FrgExHome.class, IndexAct.class);
            getActivity().finish();
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Log.i("链接失败", "链接失败");
            // The chat service stays unreachable: signing in again is the user's retry.
            Helper.toast("聊天服务连接失败", getContext());
            Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
            getActivity().finish();
        }

        @Override
        public void onTokenIncorrect() {
            Log.i("链接过期", "链接过期");
            // F.Login, used with an account after sign-in elsewhere, gets null here. This happens
            // before the RongIM logout and the move to FraLogin.
            F.Login(null);
            RongIM.getInstance().logout();
            Helper.startActivity(getContext(), FraLogin.class, IndexAct.class);
            getActivity().finish();
        }
    };
}
