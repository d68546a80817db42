/*
 * Builds and sends "MMedicalRecordDetailByjs" requests in two forms: one carrying a record
 * identifier and one with no parameters. In both forms, get stores the callback method name,
 * context and parent on this object before wrapping the request. load relies on that: it calls
 * get, then passes the stored context and parent to ApiManager.Load.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMMedicalRecordDetailByjs extends ApiUpdate {
	public com.mdx.framework.server.api.UpdateOne get(Context context,
			Object parent, String sonMethod, String mid) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// The argument is named mid here but is sent as the parameter named id.
		UpdateOne onlyone = new UpdateOne("MMedicalRecordDetailByjs", new String[][] { { "id", mid } });
		return initUpdateOne(onlyone);
	}

	public com.mdx.framework.server.api.UpdateOne load(Context context,
			Object parent, String sonMethod, String mid) {
		UpdateOne onlyone = get(context, parent, sonMethod, mid);
		ApiManager.Load(getContext(), getParent(),
				new com.mdx.framework.server.api.UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMMedicalRecordDetailByjs set(String mid) {
		get(null, null, null, mid);
		return this;
	}
	public com.mdx.framework.server.api.UpdateOne get(Context context,
			Object parent, String sonMethod) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// An empty parameter array gives a request with no parameters at all.
		UpdateOne onlyone = new UpdateOne("MMedicalRecordDetailByjs", new String[][] {  });
		return initUpdateOne(onlyone);
	}

	public com.mdx.framework.server.api.UpdateOne load(Context context,
			Object parent, String sonMethod) {
		UpdateOne onlyone = get(context, parent, sonMethod);
		ApiManager.Load(getContext(), getParent(),
				new com.mdx.framework.server.api.UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMMedicalRecordDetailByjs set() {
		get(null, null, null);
		return this;
	}
}
