/*
 * Builds the "MOauthLogin" request from five string parameters: type, openid, token, deviceType
 * and pushId. get stores the method name, context and parent on this object, packs the parameters
 * as name/value pairs and returns what initUpdateOne yields. load builds the same request and
 * sends it through ApiManager.Load. set prepares it without a context.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MOauthLogin" call. */
public class ApiMOauthLogin extends ApiUpdate {
    public UpdateOne get(Context context, Object parent, String sonMethod, String type,
            String openid, String token, String deviceType, String pushId) {
        setMethod(sonMethod);
        setContext(context);
        setParent(parent);
        // Each row is a name and its value. A null argument is placed in the array as it is, with
        // no check or default here.
        UpdateOne onlyone = new UpdateOne("MOauthLogin", new String[][] {
                { "type", type },
                { "openid", openid },
                { "token", token },
                { "deviceType", deviceType },
                { "pushId", pushId } });
        return initUpdateOne(onlyone);
    }

    public UpdateOne load(Context context, Object parent, String sonMethod, String type,
            String openid, String token, String deviceType, String pushId) {
        // Parameters are passed to get in the same order they are declared, so changing the order
        // of one signature needs the other changed to match.
        UpdateOne onlyone = get(context, parent, sonMethod, type, openid, token, deviceType, pushId);
        // The context and parent given here are the ones get just stored on this object.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
        return onlyone;
    }

    /**
     * Calls get with null method name, context and parent, and returns this so the prepared
     * request can be chained.
     */
    public ApiMOauthLogin set(String type, String openid, String token, String deviceType,
            String pushId) {
        get(null, null, null, type, openid, token, deviceType, pushId);
        return this;
    }
}
