/*
 * Row holder for a consulting patient that binds like ZixunTop but labels the time.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.R;

/**
 * Consultation user row: the patient and the time of the consultation.
 */
public class Wenzhenyonghu extends ZixunTop {

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_wenzhenyonghu, parent, false);
        convertView.setTag(new Wenzhenyonghu(convertView));
        return convertView;
    }

    public Wenzhenyonghu(View view) {
        super(view);
    }

    @Override
    public void set(MWz item) {
        super.set(item);
        // This overwrites the plain time that super.set just wrote, adding the 问诊时间： prefix.
        tv_time.setText("问诊时间：" + item.time);
    }
}
