/**
 * Stand-in for the third-party sign-in kit: there is no outside platform here, so doOauthVerify answers
 * cancel on the main thread, unless a test's own call to setResult left a result (e.g. openid, access_token)
 * to hand on; that result is handed on once, to onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> result;

    public static UMShareAPI get(Activity activity) {
        return INSTANCE;
    }

    /** Only tests call this: the next doOauthVerify hands this map to onComplete. */
    public static synchronized void setResult(Map<String, String> data) {
        result = data;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        final Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = result;
            result = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (data != null) listener.onComplete(media, 0, data);
                else listener.onCancel(media, 0);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
