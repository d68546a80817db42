/*
 * Login screen for a doctor account, where the user types a name and password or signs in through
 * QQ, Sina or WeChat with UMShareAPI. Every path ends in an ApisFactory load call that carries
 * pushId, this fragment and the string "Login", which matches the public Login method below. When
 * Login gets a non-null account with error 0, it calls F.Login and then F.connect with
 * connectCallback. Its onSuccess calls getUse, whose load names MGetUserInfo, and MGetUserInfo
 * opens FrgExHome and finishes the activity. pushId is read in create before init wires the
 * buttons, so every request sends it.
 */
package com.daltetia.exzxysh.frg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.framewidget.view.Headlayout;
import com.igexin.sdk.PushManager;
import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.apis.ApiMOauthLogin;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.daltetia.erkang.proto.MDoctorInfo;
import com.daltetia.exzxysh.F;
import com.daltetia.exzxysh.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class FraLogin extends MFragment {
    private Headlayout head;
    private EditText et_username;
    private EditText et_pwd;
    private Button btn_login;
    private TextView tv_forget;
    private ImageView iv_sina;
    private ImageView iv_qq;
    private ImageView iv_weixin;
    /**
     * Client id from PushManager, read once in create. It is sent with the password login and with
     * every OAuth login request.
     */
    private String pushId;
    private static final int GUEST = 0x01;
    /**
     * opendid and token hold the openid and access_token from the latest QQ, Sina or WeChat OAuth
     * completion. Both start empty, are overwritten on each completion and are passed straight to
     * ApiMOauthLogin.
     */
    private String opendid = "";
    private String token = "";
    private IWXAPI mWeixinAPI;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_login);
        LoadingShow = true;
        setId("FraLogin");
        // Read before init so that pushId is already set when any click handler sends a request.
        pushId = PushManager.getInstance().getClientid(getContext());
        init();
    }

    /**
     * Must run after setContentView in create, because every findViewById here looks up ids in
     * that layout.
     */
    void init() {
        head = (Headlayout) findViewById(R.id.head);
        et_username = (EditText) findViewById(R.id.et_username);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_login = (Button) findViewById(R.id.btn_login);
        tv_forget = (TextView) findViewById(R.id.tv_forget);
        iv_sina = (ImageView) findViewById(R.id.iv_sina);
        iv_qq = (ImageView) findViewById(R.id.iv_qq);
        iv_weixin = (ImageView) findViewById(R.id.iv_weixin);
        head.setTitle("登录");
        head.setRText("注册");
        head.setRTColor(getActivity().getResources().getColor(R.color.YLEa));
        // The header's right-hand text opens FraRegister inside a TitleAct. tv_forget below does
        // the same for FraForgetPwd.
        head.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FraRegister.class, TitleAct.class);
            }
        });
        tv_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FraForgetPwd.class, TitleAct.class);
            }
        });
        iv_sina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithSina();
            }
        });
        iv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginWithQQ();
            }
        });
        iv_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.framewidget.F.isShare = 0;
                // WeChat sign-in uses the same UMShareAPI OAuth flow as QQ and Sina. On
                // completion, openid and access_token from the result map are sent with type "1".
                // Errors and cancels leave the screen unchanged.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        opendid = data.get("openid");
                        token = data.get("access_token");
                        System.out.println(">>>>>>>>" + data.get("openid"));
                        ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                        mOauthLogin.load(getContext(), FraLogin.this, "Login", "1", opendid, token, "android", pushId);
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                    }
                });
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first empty field. A blank username shows
                // the username prompt; otherwise a blank password shows the password prompt.
                // goLogin is called only when both fields have text.
                if (TextUtils.isEmpty(et_username.getText().toString())) {
                    Helper.toast("请输入用户名", getContext());
                } else if (TextUtils.isEmpty(et_pwd.getText().toString())) {
                    Helper.toast("请输入密码", getContext());
                } else {
                    // goLogin receives only the output of Md5.md5, never the typed password. If
                    // hashing throws, the trace is printed and no request is sent.
                    try {
                        goLogin(et_username.getText().toString(), Md5.md5(et_pwd.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void loginWithWeixin() {
        if (mWeixinAPI == null) {
        }
        if (mWeixinAPI.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.state = "wechat_sdk_demo";
            mWeixinAPI.sendReq(req);
        }

    }

    /**
     * 通知后台QQ登陆成功
     */
    public void loginWithQQ() {
        // Starts the QQ OAuth flow. Results from the SSO activity reach this listener through
        // onActivityResult below. onComplete stores openid and access_token in the shared fields,
        // then sends them with pushId to ApiMOauthLogin, naming Login.
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                opendid = data.get("openid");
                token = data.get("access_token");
                System.out.println(">>>>>>>>" + data.get("openid"));
                ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                mOauthLogin.load(getContext(), FraLogin.this, "Login", "1", opendid, token, "android", pushId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * 通知后台新浪登陆
     */
    public void loginWithSina() {
        // Same flow as loginWithQQ but with SHARE_MEDIA.SINA. A key missing from the result map
        // makes Map.get return null, and that null is sent as it is.
        UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // 这里是第三方登录的时候用的
                opendid = data.get("openid");
                token = data.get("access_token");
                System.out.println(">>>>>>>>" + data.get("openid"));
                ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                mOauthLogin.load(getContext(), FraLogin.this, "Login", "1", opendid, token, "android", pushId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Sends the username and the already hashed password together with the platform string and
     * pushId. The name passed is "Login", which matches the Login method below.
     */
    private void goLogin(String phone, String pwd) {
        ApisFactory.getApiMDoctorLogin().load(getActivity(), this, "Login", phone, pwd, "android", pushId);
    }

    /**
     * Every request in this fragment names Login, so this runs for both password and OAuth
     * sign-in. A null account or a nonzero error code leaves the user on the form. Otherwise
     * F.Login gets the account first, and then F.Token and connectCallback are passed to
     * F.connect, which continues the flow.
     */
    public void Login(MDoctorAccount rent, Son s) {
        if (rent != null && s.getError() == 0) {
            F.Login(rent);
            F.connect(F.Token, getContext(), connectCallback);
        }
    }

    /**
     * Called only from connectCallback.onSuccess, so user info is requested after the chat
     * connection succeeds. The name passed is MGetUserInfo.
     */
    private void getUse() {
        ApisFactory.getApiMGetDoctorInfo().load(getContext(), this, "MGetUserInfo");
    }

    /**
     * The reply's build is cast to MDoctorInfo and handed to F.reFreashQiTa, and then the home
     * screen opens. Finishing the activity keeps Back from returning to the login form.
     */
    public void MGetUserInfo(Son s) {
        final MDoctorInfo mMUser = (MDoctorInfo) s.getBuild();
        F.reFreashQiTa(mMUser);
        Helper.startActivity(getContext(), FrgExHome.class, IndexAct.class);
        getActivity().finish();
    }

    /**
     * Initialised with the fragment, so it exists before any login reply can use it. onSuccess
     * moves on to getUse and closes the soft keyboard, onError shows a toast and leaves the form
     * usable, and onTokenIncorrect logs.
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

    /**
     * Runs an HTTP GET on a new thread and makes the caller wait for it. A 200 status returns the
     * body as a string, and any other status returns null; for example, a 404 returns null without
     * reading the body. An exception thrown inside call reaches the caller wrapped in
     * ExecutionException.
     */
    public static String getRequest(final String url) throws InterruptedException, ExecutionException {
        FutureTask<String> task = new FutureTask<>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                HttpGet getMethod = new HttpGet(url);
                HttpClient httpClient = new DefaultHttpClient();
                HttpResponse response = httpClient.execute(getMethod);
                int stateCode = response.getStatusLine().getStatusCode();
                if (stateCode == HttpStatus.SC_OK) {
                    HttpEntity entity = response.getEntity();
                    String result = EntityUtils.toString(entity);
                    return result;
                }
                return null;
            }
        });
        // The thread must start before get(), which blocks until call returns. Without start(),
        // get() would wait forever.
        new Thread(task).start();
        return task.get();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The header comes from the Headlayout set up in init, so the framework ActionBar is
        // hidden.
        actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then UMShareAPI receives the same request code, result code and data
        // so that the pending auth listener can complete.
        super.onActivityResult(requestCode, resultCode, data);
        // 使用SSO授权必须添加如下代码
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles a broadcast with action "weixinCode". The code extra is exchanged through
     * getRequest, which waits for the HTTP reply. The JSON reply's openid and access_token are
     * then sent to ApiMOauthLogin with type "3", naming Login. If either key is missing, getString
     * throws JSONException, which is printed, and no login request goes out.
     */
    private BroadcastReceiver weixinCode = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("weixinCode")) {
                String str = intent.getStringExtra("code");
                JSONObject obj = null;
                try {
                    obj = new JSONObject(getRequest("https://api.weixin.qq.com/sns/oauth2/access_token?appid=&secret=&code=" + str + "&grant_type=authorization_code"));
                    System.out.println(">>>>>>>>>>>>>>" + obj.getString("openid"));
                    ApiMOauthLogin mOauthLogin = ApisFactory.getApiMOauthLogin();
                    mOauthLogin.load(getContext(), FraLogin.this, "Login", "3", obj.getString("openid"), obj.getString("access_token"), "android", pushId);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                }
            }
        }
    };

}
