/*
 * Registration screen for a doctor account. The user asks for a verification code for the phone
 * number, fills in the code and the password twice, may leave et_yqm empty, and must tick the
 * agreement box before the request is sent. The get-code button calls getMobileMsg, whose load
 * names MobileMsg. A successful MobileMsg resets times to 60 and starts doTimer, which locks the
 * button and counts down once per second. Register then follows the same chain as FraLogin
 * (F.Login, then F.connect with connectCallback, onSuccess calling getUse, and MGetUserInfo
 * opening FrgExHome), while doTimer, MobileMsg and onDestroy share handler, runnable and times.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.framewidget.frg.FrgPtDetail;
import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MRet;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;

import io.rong.imlib.RongIMClient;

public class FraRegister extends BaseFrg {
    private EditText et_phone;
    private EditText et_code;
    private EditText et_pwd;
    private EditText et_repwd;
    private EditText et_yqm;
    private Button btn_get_code;
    private Button btn_register;
    /**
     * Created in doTimer and stay null until the first code request succeeds. onDestroy uses this
     * pair to cancel the pending tick.
     */
    private Handler handler;
    private CheckBox cb_read;
    private Runnable runnable;
    private TextView tv_read;
    /**
     * Seconds left in the resend countdown. MobileMsg sets it to 60 before each doTimer, and the
     * runnable decrements it down to 0.
     */
    private int times = 60;
    private String pushId;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_register);
        // Read before init so that the register click, which sends pushId, always finds it set.
        pushId = PushManager.getInstance().getClientid(getContext());
        LoadingShow = true;
        init();
    }

    void init() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_repwd = (EditText) findViewById(R.id.et_repwd);
        et_yqm = (EditText) findViewById(R.id.et_yqm);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_register = (Button) findViewById(R.id.btn_register);
        cb_read = (CheckBox) findViewById(R.id.cb_read);
        tv_read = (TextView) findViewById(R.id.tv_read);

        tv_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the agreement page in FrgPtDetail inside a NoTitleAct, passing the page
                // address and a title as extras.
                Helper.startActivity(getContext(), FrgPtDetail.class, NoTitleAct.class, "url", "http://app.vendor.example:82/version/privacy.html", "title", "详情");
            }
        });

        btn_get_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A code is requested only for a non-empty entry exactly 11 characters long. For
                // example, a 10-digit entry shows the format error and no request is sent. Only
                // the length is checked, so any 11 characters pass.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入手机号码", getContext());
                } else if (et_phone.getText().toString().length() != 11) {
                    Helper.toast("手机号码格式错误", getContext());
                } else {
                    getMobileMsg(et_phone.getText().toString());
                }
            }
        });

        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks stop at the first failure in this order: phone, code, password,
                // confirmation, equality, agreement box. For example, passwords "abc" and "abd"
                // pass the empty checks and stop at the mismatch message. et_yqm is not checked
                // and is sent even when empty.
                if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    Helper.toast("请输入手机号码", getContext());
                } else if (TextUtils.isEmpty(et_code.getText().toString())) {
                    Helper.toast("请输入获取的验证码", getContext());
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    Helper.toast("请输入设置密码", getContext());
                } else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
                    Helper.toast("请输入确认密码", getContext());
                } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
                    Helper.toast("两次输入的密码不一致", getContext());
                } else if (!cb_read.isChecked()) {
                    Helper.toast("请选择“我已阅读软件许可协议”", getContext());
                } else {
                    try {
                        // Only the Md5.md5 output of the password is sent. The confirmation field
                        // is used only for the comparison above.
                        goRegister(et_phone.getText().toString(), et_code.getText().toString(), Md5.md5(et_pwd.getText().toString()), et_yqm.getText().toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("注册");
    }

    /**
     * post runs the first tick at once: 60 becomes 59, and the button shows (59) and becomes
     * unclickable. Each later tick comes 1000 ms after the previous one, so about 59 s later the
     * text reads (0). The next tick finds times == 0, restores the label and background, makes the
     * button clickable and does not repost.
     */
    private void doTimer() {
        handler = new Handler();
        runnable = new Runnable() {

            @Override
            public void run() {
                if (times > 0) {
                    times--;
                    btn_get_code.setText("(" + times + ")重新获取验证码");
                    btn_get_code.setClickable(false);
                    btn_get_code.setBackgroundResource(R.drawable.bt_yzm_h);
                    handler.postDelayed(runnable, 1000);
                } else if (times == 0) {
                    btn_get_code.setClickable(true);
                    btn_get_code.setText("获取验证码");
                    btn_get_code.setBackgroundResource(R.drawable.bt_yzm_n);
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    public void onDestroy() {
        // The countdown ends with the screen.
        if (handler != null)
            handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    private void getMobileMsg(String phone) {
        ApisFactory.getApiMGetDoctorMobileMsg().load(getActivity(), this, "MobileMsg", phone, 1.0);
    }

    /**
     * Starts the countdown only when rent is non-null and the error is 0. A failed request leaves
     * the button clickable for an immediate retry.
     */
    public void MobileMsg(MRet rent, Son s) {
        if (rent != null && s.getError() == 0) {
            times = 60;
            doTimer();
        }
    }

    /**
     * Arguments follow the load call's order: phone, code, hashed password, platform string,
     * pushId, and last the et_yqm text.
     */
    private void goRegister(String phone, String code, String pwd, String codeF) {
        ApisFactory.getApiMDoctorRegist().load(getActivity(), this, "Register", phone, code, pwd, "android", pushId, codeF);
    }

    /**
     * Handler named in goRegister. It passes rent to F.Login, then starts F.connect with F.Token
     * and connectCallback.
     */
    public void Register(MDoctorAccount rent, Son s) {
        F.Login(rent);
        F.connect(F.Token, getContext(), connectCallback);
    }

    private void getUse() {
        ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetUserInfo");
    }

    public void MGetUserInfo(Son s) {
        final MDoctorInfo mMUser = (MDoctorInfo) s.getBuild();
        F.reFreashQiTa(mMUser);
        Helper.startActivity(getContext(), FrgExHome.class, IndexAct.class);
        getActivity().finish();
    }

    /**
     * onSuccess requests the user info and closes the keyboard. The rest of the flow is in
     * MGetUserInfo.
     */
    RongIMClient.ConnectCallback connectCallback = new RongIMClient.ConnectCallback() {
        @Override
        public void onSuccess(String userId) {
            Log.i("链接成功", "链接成功");
            getUse();
            F.closeSoftKey(getActivity());
        }

        @Override
        public void onError(RongIMClient.ErrorCode errorCode) {
            Log.i("链接失败", "链接失败");

            // The chat service stays unreachable: the user may try again.
            Helper.toast("聊天服务连接失败", getContext());
        }

        @Override
        public void onTokenIncorrect() {
            Log.i("链接过期", "链接过期");
        }
    };
}
