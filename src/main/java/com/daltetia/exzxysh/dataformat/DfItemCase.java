/*
 * Turns a response holding a medical record list into one CardAdapter with a CardItemCase per
 * record, in list order. No next page is reported while size is 1, and reload does nothing.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.erkang.proto.MMedicalRecordListByjs;
import com.daltetia.exzxysh.card.CardItemCase;

import java.util.ArrayList;
import java.util.List;

public class DfItemCase extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        // size starts at 1 and nothing in this class changes it, so this returns false.
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        List<Card> list = new ArrayList<>();
        // The cast expects the Son to carry an MMedicalRecordListByjs; an empty list yields an
        // adapter with no cards.
        MMedicalRecordListByjs mMedicalRecordList = (MMedicalRecordListByjs) son.getBuild();
        for (MMedicalRecordByjs item : mMedicalRecordList.list) {
            CardItemCase card = new CardItemCase(item);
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
