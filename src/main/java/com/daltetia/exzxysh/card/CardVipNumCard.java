/*
 * Holds one VIP card record as a list card that binds into a VipNumCard holder, clearing lastitem
 * once the holder is set.
 */
package com.daltetia.exzxysh.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.item.VipNumCard;

public class CardVipNumCard extends Card<Object> {
    public CardVipNumCard(MVipCardByjs item) {
        setItem(item);
        type = R.string.id_itemvipnumcard;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ((VipNumCard) viewHolder).set(posion, this);
        lastitem = null;
    }
}
