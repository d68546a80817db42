/*
 * Inflates the notice row layout and tags the view with a Tzh holder that only keeps the view.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.exzxysh.R;

/**
 * Notice row; its text is fixed in the layout.
 */
public class Tzh {
    protected View contentview;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_tzh, parent, false);
        // The holder is stored in the tag so a caller can get it back from the view.
        convertView.setTag(new Tzh(convertView));
        return convertView;
    }

    public Tzh(View view) {
        this.contentview = view;
    }
}
