/*
 * Takes the same input as DfVipMoneyCard, an MVipCardListByjs, but each entry becomes a
 * CardVipNumCard, so the list renders through VipNumCard holders.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.erkang.proto.MVipCardByjs;
import com.daltetia.erkang.proto.MVipCardListByjs;
import com.daltetia.exzxysh.card.CardVipNumCard;

import java.util.ArrayList;
import java.util.List;

public class DfVipNumCard extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // False while size keeps its initial value of 1.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        List<Card> list = new ArrayList<>();
        MVipCardListByjs mVipCardList = (MVipCardListByjs) son.getBuild();
        // One card per entry in response order; an empty list gives an empty adapter.
        for (MVipCardByjs item : mVipCardList.list) {
            CardVipNumCard card = new CardVipNumCard(item);
            list.add(card);
        }
        return new CardAdapter(context, list);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
