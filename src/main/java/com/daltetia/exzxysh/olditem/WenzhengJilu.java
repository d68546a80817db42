package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.R;

/**
 * Consultation row: the patient, the question and its time.
 */
public class WenzhengJilu {
    public MImageView iv_head;
    public TextView tv_name, tv_content, tv_time;
    protected View contentview;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_wenzheng_jilu, parent, false);
        convertView.setTag(new WenzhengJilu(convertView));
        return convertView;
    }

    public WenzhengJilu(View view) {
        this.contentview = view;
        initView();
    }

    private void initView() {
        findVMethod();
        iv_head.setCircle(true);
    }

    private void findVMethod() {
        iv_head = (MImageView) contentview.findViewById(R.id.iv_head);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_content = (TextView) contentview.findViewById(R.id.tv_content);
        tv_time = (TextView) contentview.findViewById(R.id.tv_time);
    }

    public void set(MWz item) {
        iv_head.setObj(item.headImg);
        tv_name.setText(item.nickName);
        tv_content.setText(item.content);
        tv_time.setText(item.time);
    }
}
