/*
 * Both buttons share one onClick that checks the phone field first, then either requests a code
 * or, for confirm, checks the code and both passwords in turn before sending the reset. Replies
 * come back through MobileMsg and MDoctorFindPwd, named by the strings passed to load. MobileMsg
 * drives the code button's countdown with a Handler and runnable that onDestroy also uses.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;

/**
 * 忘记密码: phone, SMS code (type 2) with a countdown, the new password twice.
 */
public class FraForgetPwd extends BaseFrg {
    private EditText et_phone, et_code, et_pwd, et_repwd;
    private Button btn_get_code, btn_ok;
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Seconds left on the countdown; set back to 60 each time a code reply arrives.
     */
    private int times = 60;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_forget_pwd);
        LoadingShow = true;
        initView();
    }

    private void initView() {
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        et_repwd = (EditText) findViewById(R.id.et_repwd);
        btn_get_code = (Button) findViewById(R.id.btn_get_code);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        btn_get_code.setOnClickListener(this);
        // Only confirm is wrapped in Helper.delayClickLitener; the code button is instead made
        // unclickable by the countdown.
        btn_ok.setOnClickListener(Helper.delayClickLitener(this));
    }

    @Override
    public void onClick(View v) {
        String phone = et_phone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Helper.toast("请输入手机号码", getContext());
        } else if (v.getId() == R.id.btn_get_code) {
            // Only the length is checked, so any 11 characters pass.
            if (phone.length() != 11)
                Helper.toast("手机号码格式错误", getContext());
            else
                ApisFactory.getApiMGetDoctorMobileMsg().load(getActivity(), this, "MobileMsg", phone, 2.0);
        } else if (TextUtils.isEmpty(et_code.getText().toString())) {
            Helper.toast("请输入获取的验证码", getContext());
        } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
            Helper.toast("请输入新密码", getContext());
        } else if (TextUtils.isEmpty(et_repwd.getText().toString())) {
            Helper.toast("请输入确认密码", getContext());
        } else if (!et_pwd.getText().toString().equals(et_repwd.getText().toString())) {
            Helper.toast("两次输入的密码不一致", getContext());
        } else {
            // The new password is sent as its MD5 hash; the code goes as typed.
            ApisFactory.getApiMDoctorFindPwd().load(getActivity(), this, "MDoctorFindPwd", phone,
                    et_code.getText().toString(), Md5.md5(et_pwd.getText().toString()));
        }
    }

    public void MobileMsg(Son s) {
        times = 60;
        // Removing the old runnable first stops two countdowns from ticking at once.
        handler.removeCallbacks(runnable);
        runnable = new Runnable() {
            @Override
            public void run() {
                // The count drops before the label is shown, so the first label reads 59 and the
                // button reopens at 0, about 60 seconds later.
                if (times > 0) {
                    times--;
                    btn_get_code.setText("(" + times + ")重新获取验证码");
                    btn_get_code.setClickable(false);
                    btn_get_code.setBackgroundResource(R.drawable.bt_yzm_h);
                    handler.postDelayed(runnable, 1000);
                } else {
                    btn_get_code.setClickable(true);
                    btn_get_code.setText("获取验证码");
                    btn_get_code.setBackgroundResource(R.drawable.bt_yzm_n);
                }
            }
        };
        handler.post(runnable);
    }

    public void MDoctorFindPwd(Son s) {
        Helper.toast("密码修改成功", getContext());
        finish();
    }

    @Override
    public void onDestroy() {
        // Pending ticks are removed so the runnable no longer touches the button after the screen
        // is gone.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("忘记密码");
    }
}
