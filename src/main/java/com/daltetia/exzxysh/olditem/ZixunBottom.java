/*
 * Holder for the closing footer row. getView inflates it and tags it with a ZixunBottom that keeps
 * the info text view.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.exzxysh.R;

/**
 * Footer of a closed consultation.
 */
public class ZixunBottom {
    public TextView tv_info;
    protected View contentview;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_zixun_bottom, parent, false);
        convertView.setTag(new ZixunBottom(convertView));
        return convertView;
    }

    public ZixunBottom(View view) {
        this.contentview = view;
        tv_info = (TextView) view.findViewById(R.id.tv_info);
    }

    /** An empty text keeps the layout's own. */
    public void set(String item) {
        // Null counts as empty, so a null item leaves whatever text the view already had, from the
        // layout or from an earlier bind if the view is reused.
        if (!TextUtils.isEmpty(item))
            tv_info.setText(item);
    }
}
