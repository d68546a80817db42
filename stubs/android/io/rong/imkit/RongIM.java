/** Stand-in for the IM kit entry point: no IM service here; connect answers locally, chats open the app's rong:// conversation screen. */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final RongIMClient client = new RongIMClient();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** A non-empty token "connects" (onSuccess with the token as user id), an empty one is incorrect; answered on the main thread. */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (TextUtils.isEmpty(token)) callback.onTokenIncorrect();
                else callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        start(context, "private", targetId, title);
    }

    public void startGroupChat(Context context, String targetId, String title) {
        start(context, "group", targetId, title);
    }

    private void start(Context context, String type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type)
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title == null ? "" : title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void logout() {
    }

    public void refreshGroupInfoCache(Group group) {
    }

    public RongIMClient getRongIMClient() {
        return client;
    }
}
