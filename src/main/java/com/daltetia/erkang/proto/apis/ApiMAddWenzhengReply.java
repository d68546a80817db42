/*
 * Packages a request for the MAddWenzhengReply call. get stores sonMethod, context and parent on
 * the ApiUpdate base and builds an UpdateOne with three string parameters. load does the same and
 * submits it through ApiManager.Load, while set only prepares the parameters and allows chaining.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MAddWenzhengReply" call. */
public class ApiMAddWenzhengReply extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String id, Double type,
			String content) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// The Double type goes through Util.number2String because every parameter value in this
		// array is a string.
		UpdateOne onlyone = new UpdateOne("MAddWenzhengReply", new String[][] {
				{ "id", id },
				{ "type", Util.number2String(type) },
				{ "content", content } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String id, Double type,
			String content) {
		UpdateOne onlyone = get(context, parent, sonMethod, id, type, content);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMAddWenzhengReply set(String id, Double type, String content) {
		get(null, null, null, id, type, content);
		return this;
	}
}
