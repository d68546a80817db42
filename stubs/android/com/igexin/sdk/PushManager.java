/** Stand-in for the push SDK: no push service; the client id is a random UUID kept for the process. */
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        if (clientId == null) clientId = UUID.randomUUID().toString();
    }

    public synchronized String getClientid(Context context) {
        initialize(context);
        return clientId;
    }
}
