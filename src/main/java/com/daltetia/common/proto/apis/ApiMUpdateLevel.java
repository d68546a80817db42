/*
 * Builds and sends a "MUpdateLevel" update request with an id and three numeric values. get sets
 * the method, context and parent on the inherited state, builds the UpdateOne and passes it
 * through initUpdateOne. load calls get first, because ApiManager.Load reads the context and
 * parent that get stores. set calls get with nulls and returns this for chaining.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMUpdateLevel extends ApiUpdate {
	public UpdateOne get(Context context, Object obj, String str,
			String id,	Double money,	Double discount,	Double state ) {
		setMethod(str);
		setContext(context);
		setParent(obj);
		// money, discount and state are Doubles converted by Util.number2String, so each of the
		// four pairs is a pair of strings, with id passed as it is.
		UpdateOne updateOne = new UpdateOne("MUpdateLevel", new String[][] {
				new String[] { "id", id },
new String[] { "money", Util.number2String(money) },
new String[] { "discount", Util.number2String(discount) },
new String[] { "state", Util.number2String(state) },});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object obj, String str,
			String id,	Double money,	Double discount,	Double state	) {
		UpdateOne updateOne = get(context, obj, str, id,money,discount,state );
		// Wraps the single request in a one-element array for ApiManager.Load.
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMUpdateLevel set(String id,	Double money,	Double discount,	Double state ) {
		get(null, null, null, id,  money,discount,state );
		return this;
	}

	public UpdateOne get(Context context, Object obj, String str) {
		setMethod(str);
		setContext(context);
		setParent(obj);
		UpdateOne updateOne = new UpdateOne("MUpdateLevel", new String[][] {});
		return initUpdateOne(updateOne);
	}

	public UpdateOne load(Context context, Object obj, String str) {
		UpdateOne updateOne = get(context, obj, str);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { updateOne });
		return updateOne;
	}

	public ApiMUpdateLevel set() {
		get(null, null, null);
		return this;
	}
}
