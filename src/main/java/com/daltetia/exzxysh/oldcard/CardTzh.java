/*
 * Adapter card of type CARDID_TZH that supplies a Tzh row view; item is never assigned here, and
 * getView binds nothing.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.exzxysh.commons.CardIDS;
import com.daltetia.exzxysh.olditem.Tzh;

public class CardTzh extends Card<String> {
    public String item;

    public CardTzh() {
        this.type = CardIDS.CARDID_TZH;
    }

    /**
     * Inflates only when the adapter offers no reusable view; a recycled view is returned as is.
     */
    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = Tzh.getView(context, null);
        return contentView;
    }
}
