/*
 * Builds an adapter from a CGroupList response with one CardWodeWkt per group, in order. It uses
 * the framework's com.mdx.framework.adapter package and overrides getAdapter, not the
 * getCardAdapter hook the other formats use.
 */
package com.daltetia.exzxysh.dataformat;

import android.content.Context;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.CGroup;
import com.daltetia.common.proto.CGroupList;
import com.daltetia.exzxysh.oldcard.CardWodeWkt;

import java.util.ArrayList;
import java.util.List;

public class DfWkt extends DataFormat {
    int size = 1;

    @Override
    public boolean hasNext() {
        return size >= Integer.MAX_VALUE;
    }

    @Override
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        List<Card<?>> data = new ArrayList<Card<?>>();

        // son.getBuild() is cast again for the bound check and for each element; the group list
        // size is read on every pass.
        for (int i = 0; i < ((CGroupList) son.getBuild()).group.size(); i++) {

            Card<CGroup> mCard = new CardWodeWkt(((CGroupList) son.getBuild()).group.get(i));
            data.add(mCard);
        }

        // The list order of groups is kept, and an empty group list gives an adapter with no
        // cards.
        return new CardAdapter(context, data);
    }

    @Override
    public String[][] getPageNext() {
        return null;
    }

    @Override
    public void reload() {

    }
}
