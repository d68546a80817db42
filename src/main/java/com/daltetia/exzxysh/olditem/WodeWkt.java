/*
 * Holder for a micro class row. getView inflates the layout and tags it with a WodeWkt, whose
 * constructor finds the five views that set fills from a CGroup.
 */
package com.daltetia.exzxysh.olditem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.CGroup;
import com.daltetia.exzxysh.R;

/**
 * Micro class row: logo, name, introduction and price; state 0 marks a class not open.
 */
public class WodeWkt {
    public MImageView iv_logo;
    public TextView tv_name, tv_info, tv_price, tv_state;
    protected View contentview;

    public static View getView(Context context, ViewGroup parent) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_wode_wkt, parent, false);
        convertView.setTag(new WodeWkt(convertView));
        return convertView;
    }

    public WodeWkt(View view) {
        this.contentview = view;
        findVMethod();
    }

    private void findVMethod() {
        iv_logo = (MImageView) contentview.findViewById(R.id.iv_logo);
        tv_name = (TextView) contentview.findViewById(R.id.tv_name);
        tv_info = (TextView) contentview.findViewById(R.id.tv_info);
        tv_price = (TextView) contentview.findViewById(R.id.tv_price);
        tv_state = (TextView) contentview.findViewById(R.id.tv_state);
    }

    public void set(CGroup item) {
        iv_logo.setObj(item.logo);
        tv_name.setText(item.name);
        tv_info.setText(item.info);
        // An empty or null price shows 免费; any other value gets a ￥ prefix, so a price of 99 shows
        // ￥99.
        tv_price.setText(TextUtils.isEmpty(item.price) ? "免费" : "￥" + item.price);
        // The state label shows only when state is exactly 0, and a null state hides it. The null
        // check comes first, so unboxing cannot fail.
        tv_state.setVisibility(item.state != null && item.state == 0 ? View.VISIBLE : View.GONE);
    }
}
