/*
 * Builds a CardAdapter with one CardItemVipUse per VIP card detail in the response, and gives
 * every card the integer type fixed at construction. No next page is reported while size stays 1.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.common.proto.MVipCardDetailList;
import com.daltetia.exzxysh.card.CardItemVipUse;

import java.util.ArrayList;
import java.util.List;

public class DfItemVipUse extends DataFormat {
    public DfItemVipUse(int type){
        // Field initializers run before this body wherever they sit in the class, so type keeps
        // the value stored here.
        this.type=type;
    }
    int size = 1;
    int type;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        List<Card> list = new ArrayList<>();
        // Expects the Son to carry an MVipCardDetailList; list order is kept in the adapter.
        MVipCardDetailList mVipCardDetailList = (MVipCardDetailList) son.getBuild();
        for (MVipCardDetail item : mVipCardDetailList.list) {
            CardItemVipUse card = new CardItemVipUse(item,type);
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
