/*
 * Builds the MVipCardListByjs request from four string filters: get stores the reply method name,
 * context and parent and wraps keyword, type, startTime and endTime, load also queues it with
 * ApiManager.Load, and set builds it without context for chaining.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MVipCardListByjs" call. */
public class ApiMVipCardListByjs extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String keyword,
			String type, String startTime, String endTime) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// type here is a string, unlike the Double types of other requests, and the times are
		// passed on unparsed, in whatever format the caller used.
		UpdateOne onlyone = new UpdateOne("MVipCardListByjs", new String[][] {
				{ "keyword", keyword },
				{ "type", type },
				{ "startTime", startTime },
				{ "endTime", endTime } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String keyword,
			String type, String startTime, String endTime) {
		UpdateOne onlyone = get(context, parent, sonMethod, keyword, type, startTime, endTime);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMVipCardListByjs set(String keyword, String type, String startTime, String endTime) {
		get(null, null, null, keyword, type, startTime, endTime);
		return this;
	}
}
