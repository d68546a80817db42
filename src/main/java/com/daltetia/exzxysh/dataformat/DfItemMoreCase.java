/*
 * Expands one medical record into a flat card list: the record itself comes first, then one
 * CardItemMoreCase per detail entry. A record with two details therefore gives three cards.
 * hasNext always returns false.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.erkang.proto.MMedicalRecordByjsDetail;
import com.daltetia.exzxysh.card.CardItemMoreCase;

import java.util.ArrayList;
import java.util.List;

public class DfItemMoreCase extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        MMedicalRecordByjs byjs = (MMedicalRecordByjs) son.getBuild();
        List<Card> list = new ArrayList<>();
        CardItemMoreCase card = new CardItemMoreCase(byjs);
        list.add(card);
        for (MMedicalRecordByjsDetail o : byjs.list) {
            // Each detail card takes content, prescription, img, time and voiceId from the detail,
            // and name, head and id from the parent record, with null in the eighth position.
            MMedicalRecordByjs bitem = new MMedicalRecordByjs(o.content, o.prescription, o.img, o.time, byjs.name, byjs.head, o.voiceId, null, byjs.id);
            CardItemMoreCase scard = new CardItemMoreCase(bitem);
            list.add(scard);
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
