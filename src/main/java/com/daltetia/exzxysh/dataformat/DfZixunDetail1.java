/*
 * Builds a conversation card list from an MWzDetailList. On the first build after construction or
 * reload, it puts the card passed to the constructor at the top and calls Frame.HANDLES.sentAll
 * with target "FrgZixunDetail" and code 0. On every build where FrgZixunDetail.isBottom is set,
 * code 2 is sent too. Each entry of type 1 becomes a CardZixunDetail1, and every other type a
 * CardZixunDetail2.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.erkang.proto.MWzDetailList;
import com.daltetia.exzxysh.frg.FrgZixunDetail;
import com.daltetia.exzxysh.oldcard.CardZixunDetail1;
import com.daltetia.exzxysh.oldcard.CardZixunDetail2;

import java.util.ArrayList;
import java.util.List;

public class DfZixunDetail1 extends DataFormat {
    public boolean isFirst = true;
    public int size = 1;
    public Card mcardYonghu;

    public DfZixunDetail1(Card mcard2) {
        this.mcardYonghu = mcard2;
    }

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        List<Card<?>> data = new ArrayList<Card<?>>();
        // Clearing isFirst keeps later builds from repeating the constructor's card; reload sets
        // it back. With isFirst true and entry types 1, 2, 1, the adapter gets four cards: that
        // card, then CardZixunDetail1, CardZixunDetail2 and CardZixunDetail1.
        if (isFirst) {
            data.add(mcardYonghu);
            isFirst = false;
            Frame.HANDLES.sentAll("FrgZixunDetail", 0, null);
        }
        if (FrgZixunDetail.isBottom) {
            Frame.HANDLES.sentAll("FrgZixunDetail", 2, null);
        }
        for (int i = 0; i < ((MWzDetailList) son.getBuild()).list.size(); i++) {
            if (((MWzDetailList) son.getBuild()).list.get(i).type == 1) {
                // This local shadows the mcardYonghu field; the field's card stays unchanged.
                Card<MWzDetail> mcardYonghu = new CardZixunDetail1(((MWzDetailList) son.getBuild()).list.get(i));
                data.add(mcardYonghu);
            } else {
                Card<MWzDetail> mcardYiSheng = new CardZixunDetail2(((MWzDetailList) son.getBuild()).list.get(i));
                data.add(mcardYiSheng);
            }
        }

        return new CardAdapter(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {
        isFirst = true;
    }
}
