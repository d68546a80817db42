package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.exzxysh.R;

/**
 * The doctor's reply in a consultation: shown like ZixunDetail1, on the other side.
 */
public class ZixunDetail2 extends ZixunDetail1 {

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_zixun_detail2, parent, false);
        convertView.setTag(new ZixunDetail2(context, convertView));
        return convertView;
    }

    public ZixunDetail2(Context context, View view) {
        super(context, view);
    }
}
