/*
 * Row holder for one consultation record. It reuses ZixunTop's binding of head, name and time and
 * adds the question text.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.R;

/**
 * Consultation row: the patient, the question and its time.
 */
public class WenzhengJilu extends ZixunTop {
    public TextView tv_content;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_wenzheng_jilu, parent, false);
        convertView.setTag(new WenzhengJilu(convertView));
        return convertView;
    }

    public WenzhengJilu(View view) {
        super(view);
        // The super constructor has already looked up the ZixunTop views in this same layout, so
        // item_wenzheng_jilu must contain those ids as well as tv_content.
        tv_content = (TextView) view.findViewById(R.id.tv_content);
    }

    @Override
    public void set(MWz item) {
        super.set(item);
        tv_content.setText(item.content);
    }
}
