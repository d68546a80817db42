/*
 * Prepares the MDoctorFindPwd request from phone, code and password, all passed as strings without
 * conversion. load calls get, which stores context and parent first, and then submits the single
 * UpdateOne through ApiManager.Load.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/** Request wrapper for the "MDoctorFindPwd" call. */
public class ApiMDoctorFindPwd extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String phone,
			String code, String password) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		UpdateOne onlyone = new UpdateOne("MDoctorFindPwd", new String[][] {
				{ "phone", phone },
				{ "code", code },
				{ "password", password } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String phone,
			String code, String password) {
		UpdateOne onlyone = get(context, parent, sonMethod, phone, code, password);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	/**
	 * Fills the parameters with a null context, parent and method and returns this for chaining,
	 * discarding the built UpdateOne.
	 */
	public ApiMDoctorFindPwd set(String phone, String code, String password) {
		get(null, null, null, phone, code, password);
		return this;
	}
}
