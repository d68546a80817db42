/**
 * Stand-in for the outside framework's recycler CardAdapter: holders are made by the static getView(Context, ViewGroup)
 * of the class named by the string resource that is the card's type; cards bind themselves.
 */
package com.mdx.framework.widget.pagerecycleview.ada;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Card> list;

    public CardAdapter(Context context, List<Card> list) {
        this.context = context;
        this.list = list;
        for (Card c : list) c.adapter = this;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        try {
            return (RecyclerView.ViewHolder) Class.forName(context.getString(type))
                    .getMethod("getView", Context.class, ViewGroup.class).invoke(null, context, parent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        list.get(position).bind(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void mnotifyDataSetChanged() {
        notifyDataSetChanged();
    }
}
