/*
 * Prepares the MDoctorLogin request with four string parameters: phone, password, deviceType and
 * pushId. get stores method, context and parent and then builds the UpdateOne. load submits it
 * through ApiManager.Load using the context and parent that get stored.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MDoctorLogin" call. */
public class ApiMDoctorLogin extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String phone,
			String password, String deviceType, String pushId) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// No value is converted or checked before it goes into the parameter array; each one is
		// used exactly as the caller passed it.
		UpdateOne onlyone = new UpdateOne("MDoctorLogin", new String[][] {
				{ "phone", phone },
				{ "password", password },
				{ "deviceType", deviceType },
				{ "pushId", pushId } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String phone,
			String password, String deviceType, String pushId) {
		UpdateOne onlyone = get(context, parent, sonMethod, phone, password, deviceType, pushId);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMDoctorLogin set(String phone, String password, String deviceType, String pushId) {
		get(null, null, null, phone, password, deviceType, pushId);
		return this;
	}
}
