/*
 * Builds and sends a "MUpdateClientMy" update request. get records the method string, context and
 * parent on the inherited ApiUpdate state, turns the ten arguments into name/value string pairs in
 * a new UpdateOne, and returns the result of initUpdateOne. load runs get and then gives that one
 * UpdateOne to ApiManager.Load with the context and parent that get stored, so the order of those
 * two steps matters. set runs get with null context, parent and method and returns this for
 * chaining. The shorter overloads do the same thing with an empty parameter list.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateClientMy extends ApiUpdate {
    public UpdateOne get(Context context, Object obj, String str,
            String id, String title, String img, Double sex, Double age,
            Double sortOrder, String cateId, String location, Double isOnline,
            String remark) {
        setMethod(str);
        setContext(context);
        setParent(obj);
        // Four of the values are Doubles (sex, age, sortOrder and isOnline), and they go through
        // Util.number2String so that every pair holds two strings. The pair order here matches the
        // parameter order, not the order used by the Jy request.
        UpdateOne updateOne = new UpdateOne("MUpdateClientMy", new String[][]{new String[]{"id", id},
new String[]{"title", title},
new String[]{"img", img},
new String[]{"sex", Util.number2String(sex) },
new String[]{"age", Util.number2String(age) },
new String[]{"sortOrder", Util.number2String(sortOrder) },
new String[]{"cateId", cateId},
new String[]{"location", location},
new String[]{"isOnline", Util.number2String(isOnline) },
new String[]{"remark", remark},});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(Context context, Object obj, String str,
            String id, String title, String img, Double sex, Double age,
            Double sortOrder, String cateId, String location, Double isOnline,
            String remark) {
        UpdateOne updateOne = get(context, obj, str, id,  title,  img,  sex,  age,
 sortOrder,  cateId,  location,  isOnline,  remark);
        // Reads back the context and parent that get has just stored, so the get call above must
        // stay first.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
        return updateOne;
    }

    /**
     * Drops the UpdateOne that get returns; only the side effects of get and the returned this
     * reach the caller.
     */
    public ApiMUpdateClientMy set(String id, String title, String img,
            Double sex, Double age, Double sortOrder, String cateId,
            String location, Double isOnline, String remark) {

        get(null, null , null, id,  title,  img,  sex,  age,
 sortOrder,  cateId,  location,  isOnline,  remark);
        return this;
    }

    public UpdateOne get(Context context, Object obj, String str) {
        setMethod(str);
        setContext(context);
        setParent(obj);
        // The empty pair array means the request carries only its name.
        UpdateOne updateOne = new UpdateOne("MUpdateClientMy", new String[][]{});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(Context context, Object obj, String str) {
        UpdateOne updateOne = get(context, obj, str);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
        return updateOne;
    }

    public ApiMUpdateClientMy set() {

        get(null, null , null);
        return this;
    }
}
