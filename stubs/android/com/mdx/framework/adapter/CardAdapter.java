/** Stand-in for the outside framework's CardAdapter: an MAdapter of Cards, one view type per distinct card type. */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends MAdapter<Card<?>> {
    private final List<Integer> types = new ArrayList<Integer>();

    public CardAdapter(Context context, List<Card<?>> list) {
        super(context, list);
        for (Card<?> c : list) if (!types.contains(c.type)) types.add(c.type);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(get(position).type);
    }

    @Override
    public View getview(int position, View convertView, ViewGroup parent) {
        return get(position).getView(getContext(), convertView);
    }
}
