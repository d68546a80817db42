/*
 * Wraps one VIP card detail as a list card with an extra integer from the constructor, which bind
 * hands to ItemVipUse.set along with the position.
 */
package com.daltetia.exzxysh.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.item.ItemVipUse;

public class CardItemVipUse extends Card<Object> {
    int cardType;

    public CardItemVipUse(MVipCardDetail item, int type) {
        setItem(item);
        this.type = R.string.id_itemvipuse;
        cardType=type;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ((ItemVipUse) viewHolder).set(posion, this,cardType);
        lastitem = null;
    }
}
