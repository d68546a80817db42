package com.daltetia.exzxysh.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mdx.framework.widget.pagerecycleview.ada.Card;

/**
 * Base of the recycler rows: the context and the card last bound.
 */
public class BaseItem extends RecyclerView.ViewHolder {
    public Context context;
    public Card<?> card;

    public BaseItem(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }
}
