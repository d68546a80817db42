/*
 * Adapter card of type CARDID_ZIXUNTOP that supplies a ZixunTop row view; item is never assigned
 * here, and getView binds no data.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.exzxysh.commons.CardIDS;
import com.daltetia.exzxysh.olditem.ZixunTop;

public class CardZixunTop extends Card<String> {
    public String item;

    public CardZixunTop() {
        this.type = CardIDS.CARDID_ZIXUNTOP;
    }

    /**
     * Inflates only when the adapter offers no reusable view; a recycled view is returned
     * unchanged.
     */
    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = ZixunTop.getView(context, null);
        return contentView;
    }
}
