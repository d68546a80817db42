/*
 * Wraps one VIP card record as a list card of its own string-resource type; bind fills a
 * VipMoneyCard holder, then clears lastitem.
 */
package com.daltetia.exzxysh.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.item.VipMoneyCard;

public class CardVipMoneyCard extends Card<Object> {
    public CardVipMoneyCard(MVipCardByjs item) {
        setItem(item);
        type = R.string.id_itemvipmoneycard;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ((VipMoneyCard) viewHolder).set(posion, this);
        lastitem = null;
    }
}
