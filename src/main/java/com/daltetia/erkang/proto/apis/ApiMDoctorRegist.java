/*
 * Builds the MDoctorRegist request from six strings sent as name/value pairs: get stores the reply
 * method name, context and parent on the ApiUpdate base and wraps the pairs, load builds through
 * get and queues the one request with ApiManager.Load, and set builds with those three null and
 * returns this.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MDoctorRegist" call. */
public class ApiMDoctorRegist extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String phone,
			String code, String password, String deviceType, String pushId, String inviteCode) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// Pairs keep the parameter order and carry the values exactly as passed, with no trimming
		// or checks here.
		UpdateOne onlyone = new UpdateOne("MDoctorRegist", new String[][] {
				{ "phone", phone },
				{ "code", code },
				{ "password", password },
				{ "deviceType", deviceType },
				{ "pushId", pushId },
				{ "inviteCode", inviteCode } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String phone,
			String code, String password, String deviceType, String pushId, String inviteCode) {
		UpdateOne onlyone = get(context, parent, sonMethod, phone, code, password, deviceType,
				pushId, inviteCode);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMDoctorRegist set(String phone, String code, String password, String deviceType,
			String pushId, String inviteCode) {
		get(null, null, null, phone, code, password, deviceType, pushId, inviteCode);
		return this;
	}
}
