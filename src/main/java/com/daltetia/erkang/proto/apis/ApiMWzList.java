/*
 * Builds the MWzList request for one numeric type: get stores the reply method name, context and
 * parent and wraps the pair, load also queues it with ApiManager.Load, and set builds it without
 * context.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MWzList" call. */
public class ApiMWzList extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, Double type) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// The Double type is sent as text from Util.number2String.
		UpdateOne onlyone = new UpdateOne("MWzList", new String[][] {{ "type", Util.number2String(type) }});
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, Double type) {
		UpdateOne onlyone = get(context, parent, sonMethod, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMWzList set(Double type) {
		get(null, null, null, type);
		return this;
	}
}
