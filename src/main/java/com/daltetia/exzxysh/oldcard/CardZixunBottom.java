/*
 * Adapter card of type CARDID_ZIXUNBOTTOM that shows item in a ZixunBottom row, reusing the holder
 * stored in the view's tag on every call.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.exzxysh.commons.CardIDS;
import com.daltetia.exzxysh.olditem.ZixunBottom;

public class CardZixunBottom extends Card<String> {
    public String item;

    public CardZixunBottom() {
        this.type = CardIDS.CARDID_ZIXUNBOTTOM;
    }

    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = ZixunBottom.getView(context, null);
        // item is never assigned in this class, so set receives null unless a caller assigns the
        // public field first.
        ZixunBottom mZixunBottom = (ZixunBottom) contentView.getTag();
        mZixunBottom.set(item);
        return contentView;
    }
}
