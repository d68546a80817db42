/*
 * Builds and sends a "MUpdateClientJy" update request. get stores the method string, context and
 * parent on the inherited ApiUpdate state, packs the arguments into name/value string pairs inside
 * a new UpdateOne, and passes it to initUpdateOne. load calls get and then hands that single
 * UpdateOne to ApiManager.Load, using the context and parent that get has just stored, so get must
 * run first. set calls get with null context, parent and method, throws away the UpdateOne it
 * builds, and returns this so calls can be chained. The three-argument overloads follow the same
 * path but send no pairs.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateClientJy extends ApiUpdate {
    public UpdateOne get(Context context, Object obj, String str,
            String id, String title, String target, String img, String detail,
            String cateId, Double sortOrder, Double isOnline, String remark){
        setMethod(str);
        setContext(context);
        setParent(obj);
        // The pairs follow the parameter order, and each pair holds two strings, so the Double
        // arguments sortOrder and isOnline go through Util.number2String first, while the String
        // arguments are passed as they are.
        UpdateOne updateOne = new UpdateOne("MUpdateClientJy", new String[][]{new String[]{"id", id},
new String[]{"title", title},
new String[]{"target", target},
new String[]{"img", img},
new String[]{"detail", detail},
new String[]{"cateId", cateId},
new String[]{"sortOrder", Util.number2String(sortOrder) },
new String[]{"isOnline", Util.number2String(isOnline) },
new String[]{"remark", remark},});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(Context context, Object obj, String str,
            String id, String title, String target, String img, String detail,
            String cateId, Double sortOrder, Double isOnline, String remark){
        UpdateOne updateOne = get(context, obj, str, id,  title,  target,  img, detail,
cateId,  sortOrder,  isOnline,  remark);
        // getContext() and getParent() return what get has just set, so this call must come after
        // get or it would use the context and parent of an earlier request.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ updateOne });
        return updateOne;
    }

    /**
     * Passes null for context, parent and method into get, so a later load through the
     * three-argument overload will replace them again.
     */
    public ApiMUpdateClientJy set(String id, String title, String target,
            String img, String detail, String cateId, Double sortOrder, Double isOnline,
            String remark) {
        get(null, null , null, id,  title,  target,  img, detail,
cateId,  sortOrder,  isOnline,  remark);
        return this;
    }
    
    
    public UpdateOne get(Context context, Object obj, String str){
        setMethod(str);
        setContext(context);
        setParent(obj);
        // An empty pair array sends the request name with no parameters at all.
        UpdateOne updateOne = new UpdateOne("MUpdateClientJy", new String[][]{});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(Context context, Object obj, String str){
        UpdateOne updateOne = get(context, obj, str);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{ updateOne });
        return updateOne;
    }

    public ApiMUpdateClientJy set() {
        get(null, null , null);
        return this;
    }
}
