/**
 * Stand-in for the IM kit entry point: no IM service here; connect answers locally, chats open the app's rong://
 * conversation screen. It keeps the connection-status listener but never fires it by itself: the IM service's
 * word that this device was signed in elsewhere is played by a test's own call to reportStatus, and an
 * unreachable service by a test setting unreachable.
 */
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
    private static RongIMClient.ConnectionStatusListener statusListener;
    /** Only tests set this: the IM service cannot be reached, so connect answers onError. */
    public static boolean unreachable;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Unless a test made the service unreachable (onError), a non-empty token "connects" (onSuccess with the token as user id), an empty one is incorrect; answered on the main thread. */
    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) return;
                if (unreachable) callback.onError(RongIMClient.ErrorCode.UNKNOWN);
                else if (TextUtils.isEmpty(token)) callback.onTokenIncorrect();
                else callback.onSuccess(token);
            }
        });
        return INSTANCE;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Only tests call this: the IM service telling this device that its connection changed. */
    public static void reportStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) statusListener.onChanged(status);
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
