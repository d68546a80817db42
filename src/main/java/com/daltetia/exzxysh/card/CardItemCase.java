/*
 * Wraps one medical record as a list card keyed by a string resource id, and on bind passes the
 * position and the card itself to an ItemCase holder.
 */
package com.daltetia.exzxysh.card;

import android.support.v7.widget.RecyclerView;

import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.item.ItemCase;

public class CardItemCase extends Card<Object> {
    public CardItemCase(MMedicalRecordByjs item) {
        setItem(item);
        type = R.string.id_itemcase;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        ((ItemCase) viewHolder).set(posion, this);
        lastitem = null;
    }
}
