/** Stand-in for the outside framework's recycler Card: one row; type is a string resource naming its holder class. */
package com.mdx.framework.widget.pagerecycleview.ada;

import android.support.v7.widget.RecyclerView;

public abstract class Card<T> {
    public T item;
    public int type;
    public Object lastitem;
    CardAdapter adapter;

    public void setItem(T item) {
        this.item = item;
    }

    public abstract void bind(RecyclerView.ViewHolder viewHolder, int position);

    /** The adapter showing this card. */
    public CardAdapter getAdapter() {
        return adapter;
    }
}
