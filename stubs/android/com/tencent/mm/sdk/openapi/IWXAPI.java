/** Stand-in for the chat app SDK's API interface (types only; the app never obtains one). */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean sendReq(SendAuth.Req req);
}
