/*
 * Builds the MUpdateDoctorInfo request, which carries twelve profile fields as name/value pairs.
 * get records the reply method name, context and parent on the ApiUpdate base and wraps the pairs.
 * load builds through get and hands the single request to ApiManager.Load, while set builds with
 * context, parent and method left null and returns this for chaining.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MUpdateDoctorInfo" call. */
public class ApiMUpdateDoctorInfo extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String img,
			String position, String hospital, Double lat, Double lng, String address, String cateId,
			String goodAt, String areaCode, String name, Double sex, String imgs) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// Only lat, lng and sex are Doubles and pass through Util.number2String; every other field
		// is sent as the caller gave it, with imgs as one string.
		UpdateOne onlyone = new UpdateOne("MUpdateDoctorInfo", new String[][] {
				{ "img", img },
				{ "position", position },
				{ "hospital", hospital },
				{ "lat", Util.number2String(lat) },
				{ "lng", Util.number2String(lng) },
				{ "address", address },
				{ "cateId", cateId },
				{ "goodAt", goodAt },
				{ "areaCode", areaCode },
				{ "name", name },
				{ "sex", Util.number2String(sex) },
				{ "imgs", imgs } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String img,
			String position, String hospital, Double lat, Double lng, String address, String cateId,
			String goodAt, String areaCode, String name, Double sex, String imgs) {
		// load passes its arguments to get in the same order, so both signatures must change
		// together.
		UpdateOne onlyone = get(context, parent, sonMethod, img, position, hospital, lat, lng,
				address, cateId, goodAt, areaCode, name, sex, imgs);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	public ApiMUpdateDoctorInfo set(String img, String position, String hospital, Double lat,
			Double lng, String address, String cateId, String goodAt, String areaCode, String name,
			Double sex, String imgs) {
		get(null, null, null, img, position, hospital, lat, lng, address, cateId, goodAt, areaCode,
				name, sex, imgs);
		return this;
	}
}
