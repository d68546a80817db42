/*
 * Builds and sends a single "MDoctorPhoneVerify" request whose only parameter is the phone number.
 * load depends on get running first, because get stores the context and parent that load passes to
 * ApiManager.Load. set calls get with null context, parent and method, so it only prepares the
 * request, and returns this for chaining.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMDoctorPhoneVerify extends ApiUpdate {
	public com.mdx.framework.server.api.UpdateOne get(Context context,
			Object parent, String sonMethod, String phone) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		UpdateOne onlyone = new UpdateOne("MDoctorPhoneVerify", new String[][] { { "phone", phone } });
		return initUpdateOne(onlyone);
	}

	public com.mdx.framework.server.api.UpdateOne load(Context context,
			Object parent, String sonMethod, String phone) {
		UpdateOne onlyone = get(context, parent, sonMethod, phone);
		ApiManager.Load(getContext(), getParent(),
				new com.mdx.framework.server.api.UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMDoctorPhoneVerify set(String phone) {
		get(null, null, null, phone);
		return this;
	}
}
