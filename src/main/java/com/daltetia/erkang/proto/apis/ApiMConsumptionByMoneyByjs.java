/*
 * Builds and optionally sends the MConsumptionByMoneyByjs request with six parameters: card id,
 * staff id, money, goods description, remark and image. get records method, context and parent
 * before creating the UpdateOne. load then submits it through ApiManager.Load using those stored
 * values, while set prepares the parameters without a context.
 */
package com.daltetia.erkang.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/** Request wrapper for the "MConsumptionByMoneyByjs" call. */
public class ApiMConsumptionByMoneyByjs extends ApiUpdate {
	public UpdateOne get(Context context, Object parent, String sonMethod, String cardId,
			String staffId, Double money, String goodsdesc, String remark, String img) {
		setMethod(sonMethod);
		setContext(context);
		setParent(parent);
		// Only money is a Double; it is converted with Util.number2String, while the other five
		// values are passed as given.
		UpdateOne onlyone = new UpdateOne("MConsumptionByMoneyByjs", new String[][] {
				{ "cardId", cardId },
				{ "staffId", staffId },
				{ "money", Util.number2String(money) },
				{ "goodsdesc", goodsdesc },
				{ "remark", remark },
				{ "img", img } });
		return initUpdateOne(onlyone);
	}

	public UpdateOne load(Context context, Object parent, String sonMethod, String cardId,
			String staffId, Double money, String goodsdesc, String remark, String img) {
		UpdateOne onlyone = get(context, parent, sonMethod, cardId, staffId, money, goodsdesc,
				remark, img);
		ApiManager.Load(getContext(), getParent(), new UpdateOne[] { onlyone });
		return onlyone;
	}

	/**
	 * Returns this so that calls can be chained, and the prepared UpdateOne is not returned.
	 */
	public ApiMConsumptionByMoneyByjs set(String cardId, String staffId, Double money,
			String goodsdesc, String remark, String img) {
		get(null, null, null, cardId, staffId, money, goodsdesc, remark, img);
		return this;
	}
}
