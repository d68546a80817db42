/*
 * Builds the MGetDoctorMobileMsg request from a phone number and a numeric type: get stores the
 * reply method name, context and parent and wraps the pairs, load also queues it with
 * ApiManager.Load, and set builds it without context for chaining.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MGetDoctorMobileMsg" call. */
public class ApiMGetDoctorMobileMsg extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String phone, Double type) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// type is turned into text by Util.number2String; FraForgetPwd passes 2.0 here.
		UpdateOne onlyone = new UpdateOne("MGetDoctorMobileMsg", new String[][] {
				{ "phone", phone },
				{ "type", Util.number2String(type) } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String phone,
			Double type) {
		UpdateOne onlyone = get(context, parent, sonMethod, phone, type);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMGetDoctorMobileMsg set(String phone, Double type) {
		get(null, null, null, phone, type);
		return this;
	}
}
