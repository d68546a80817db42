/*
 * Prepares the MCloseWenzheng request with a single id parameter. load runs get first because it
 * reads the context and parent back through getContext and getParent, which get has just set.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MCloseWenzheng" call. */
public class ApiMCloseWenzheng extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String id) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		UpdateOne onlyone = new UpdateOne("MCloseWenzheng", new String[][] {{ "id", id }});
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String id) {
		UpdateOne onlyone = get(context, parent, sonMethod, id);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	/**
	 * Calls get with a null context, parent and method, discards the UpdateOne and returns this
	 * for chaining.
	 */
	public ApiMCloseWenzheng set(String id) {
		get(null, null, null, id);
		return this;
	}
}
