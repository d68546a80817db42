/*
 * Starts the app and keeps the signed-in account in static fields that the whole app shares.
 * onCreate sets up the framework and the image loader, then restores the id, token, role and
 * verify value from the private preferences file that Login writes and clears. The cached doctor
 * profile lives only in memory and is reset on each start. connect opens the chat connection with
 * up to three tries and watches for a sign-in elsewhere, and the last two methods are helpers for
 * the keyboard and for JPEG bytes.
 */
package com.daltetia.exzxysh;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.ApiManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltetia.erkang.proto.MDoctorAccount;
import com.daltetia.erkang.proto.MDoctorInfo;

import java.io.ByteArrayOutputStream;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application and its app-wide state: the signed-in doctor, kept across starts.
 */
public class F extends Application {
    /**
     * Both are null when nobody is signed in; onCreate reads them back and Login sets or clears
     * them.
     */
    public static String UserId, Token;
    /** The account's roleType. */
    public static int accountType;
    /**
     * Held in memory only: it is reset to null at start and at sign-out and replaced by
     * reFreashQiTa, so readers must allow for null.
     */
    public static MDoctorInfo doctorInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        Frame.init(this);
        // A loader that is already set up is destroyed first, so that init with this configuration
        // takes effect.
        if (ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().destroy();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        SharedPreferences sp = prefs();
        UserId = sp.getString("id", null);
        Token = sp.getString("token", null);
        accountType = sp.getInt("roleType", 0);
        doctorInfo = null;
        ApiManager.verify = sp.getString("verify", null);
    }

    private static SharedPreferences prefs() {
        return Frame.getContext().getSharedPreferences("F", Context.MODE_PRIVATE);
    }

    /** Keeps the sign-in and hands its verify token to the framework; null signs out. */
    public static void Login(MDoctorAccount account) {
        SharedPreferences.Editor ed = prefs().edit();
        if (account == null) {
            // ed.clear removes every saved key, so the next start restores nothing and reads
            // roleType as 0.
            UserId = Token = ApiManager.verify = null;
            accountType = 0;
            doctorInfo = null;
            ed.clear();
        } else {
            UserId = account.id;
            Token = account.token;
            // A null roleType is stored as 0, the same value onCreate uses when none was saved.
            accountType = account.roleType == null ? 0 : account.roleType;
            ApiManager.verify = account.verify;
            ed.putString("id", UserId).putString("token", Token).putString("verify", account.verify)
                    .putInt("roleType", accountType);
        }
        ed.apply();
    }

    /** Connects to the chat service; the callback hears of a failure only after three attempts in a row. */
    public static void connect(String token, Context context, RongIMClient.ConnectCallback callback) {
        // Starts at attempt 1: errors on attempts 1 and 2 trigger a retry, and the third error
        // reaches callback.onError.
        connect(token, callback, 1);
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                // A sign-in from another client sends message 4 to the handler named FrgExHome.
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)
                    Frame.HANDLES.sentAll("FrgExHome", 4, null);
            }
        });
    }

    private static void connect(final String token, final RongIMClient.ConnectCallback callback, final int attempt) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (attempt < 3)
                    connect(token, callback, attempt + 1);
                else
                    callback.onError(errorCode);
            }

            @Override
            public void onTokenIncorrect() {
                // A bad token goes straight to the caller; only onError retries.
                callback.onTokenIncorrect();
            }
        });
    }

    public static void reFreashQiTa(MDoctorInfo info) {
        doctorInfo = info;
    }

    public static void closeSoftKey(Activity activity) {
        if (activity == null) return;
        View v = activity.getCurrentFocus();
        // When nothing has focus, the decor view still gives a window token to hide the keyboard
        // with.
        if (v == null) v = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
