/*
 * Builds and sends a single "MChatUserList" request whose only parameter is the keyword. get
 * stores the callback method name, context and parent on this object, then wraps the request. load
 * must call get first, because it reads that stored context and parent to pass the request to
 * ApiManager.Load.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMChatUserList extends ApiUpdate {
	public com.mdx.framework.server.api.UpdateOne get(Context context,
			Object parent, String sonMethod, String keyword) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		UpdateOne onlyone = new UpdateOne("MChatUserList", new String[][] { { "keyword", keyword } });
		return initUpdateOne(onlyone);
	}

	public com.mdx.framework.server.api.UpdateOne load(Context context,
			Object parent, String sonMethod, String keyword) {
		UpdateOne onlyone = get(context, parent, sonMethod, keyword);
		ApiManager.Load(getContext(), getParent(),
				new com.mdx.framework.server.api.UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMChatUserList set(String keyword) {
		get(null, null, null, keyword);
		return this;
	}
}
