/*
 * Adapter card of type CARDID_WENZHENGJILU that supplies a WenzhengJilu row view; item is never
 * assigned here, and getView binds no data.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.exzxysh.commons.CardIDS;
import com.daltetia.exzxysh.olditem.WenzhengJilu;

public class CardWenzhengJilu extends Card<String> {
    public String item;

    public CardWenzhengJilu() {
        this.type = CardIDS.CARDID_WENZHENGJILU;
    }

    /**
     * Creates the row only when no recycled view is given; otherwise it returns the recycled view
     * untouched.
     */
    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = WenzhengJilu.getView(context, null);
        return contentView;
    }
}
