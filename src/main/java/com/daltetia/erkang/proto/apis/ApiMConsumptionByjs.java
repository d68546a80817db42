/*
 * Prepares the MConsumptionByjs request from a staff id, a numeric num and a card id. get sets
 * method, context and parent and wraps the parameters in an UpdateOne, and load submits that
 * single UpdateOne through ApiManager.Load.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MConsumptionByjs" call. */
public class ApiMConsumptionByjs extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String staffId,
			Double num, String cardId) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// num is turned into a string by Util.number2String, while the two ids go in unchanged.
		UpdateOne onlyone = new UpdateOne("MConsumptionByjs", new String[][] {
				{ "staffId", staffId },
				{ "num", Util.number2String(num) },
				{ "cardId", cardId } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String staffId,
			Double num, String cardId) {
		UpdateOne onlyone = get(context, parent, sonMethod, staffId, num, cardId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	/**
	 * Prepares the parameters with a null context and parent and returns this.
	 */
	public ApiMConsumptionByjs set(String staffId, Double num, String cardId) {
		get(null, null, null, staffId, num, cardId);
		return this;
	}
}
