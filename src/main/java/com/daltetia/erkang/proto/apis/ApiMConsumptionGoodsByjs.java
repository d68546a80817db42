/*
 * Requests MConsumptionGoodsByjs with no parameters. get records method, context and parent and
 * builds the UpdateOne, and load then submits it through ApiManager.Load using the stored context
 * and parent.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MConsumptionGoodsByjs" call. */
public class ApiMConsumptionGoodsByjs extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// An empty parameter array is passed, since this call takes no arguments.
		UpdateOne onlyone = new UpdateOne("MConsumptionGoodsByjs", new String[][] {});
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod) {
		UpdateOne onlyone = get(context, parent, sonMethod);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMConsumptionGoodsByjs set() {
		get(null, null, null);
		return this;
	}
}
