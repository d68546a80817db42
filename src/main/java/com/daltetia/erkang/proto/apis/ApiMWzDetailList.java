/*
 * Builds the MWzDetailList request for one id: get stores the reply method name, context and
 * parent and wraps the id pair, load also queues it through ApiManager.Load, and set builds it
 * with no context and returns this.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MWzDetailList" call. */
public class ApiMWzDetailList extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String id) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		UpdateOne onlyone = new UpdateOne("MWzDetailList", new String[][] {{ "id", id }});
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String id) {
		UpdateOne onlyone = get(context, parent, sonMethod, id);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMWzDetailList set(String id) {
		get(null, null, null, id);
		return this;
	}
}
