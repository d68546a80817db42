/** Stand-in for the outside framework's MAdapter: a list adapter over a List whose rows come from getview. */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;

    public MAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public T get(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getview(position, convertView, parent);
    }

    public abstract View getview(int position, View convertView, ViewGroup parent);
}
