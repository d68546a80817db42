/** Stand-in for the outside framework's list Card: one row of a CardAdapter; rows of one type share recycled views. */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

public abstract class Card<T> {
    public int type;
    public T item;

    public abstract View getView(Context context, View contentView);
}
