/*
 * Binds one row of a VIP card's usage history: name, time, and an amount signed "+" for type "1"
 * and "-" for type "2". `cardType` 0 shows the amount as given; 1 drops its fraction.
 */
package com.daltetia.exzxysh.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.common.proto.MVipCardDetail;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardItemVipUse;

public class ItemVipUse extends BaseItem {
    public TextView tv_title, tv_time, tv_shouru;

    @SuppressLint("InflateParams")
    public static ItemVipUse getView(Context context, ViewGroup parent) {
        LayoutInflater flater = LayoutInflater.from(context);
        View convertView = null;
        if (parent == null)
            convertView = flater.inflate(R.layout.item_vip_use, null);
        else
            convertView = flater.inflate(R.layout.item_vip_use, parent, false);
        return new ItemVipUse(convertView, context);
    }

    public ItemVipUse(View item, Context context) {
        super(item);
        this.context = context;
        initView();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_shouru = (TextView) findViewById(R.id.tv_shouru);
    }

    /**
     * A `cardType` other than 0 or 1 leaves the amount empty, so the row shows only the sign.
     */
    public void set(int posion, final CardItemVipUse card, int cardType) {
        this.card = card;
        MVipCardDetail detail = (MVipCardDetail) card.item;
        tv_title.setText(detail.name);
        tv_time.setText(detail.time);
        String money = "";
        switch (cardType) {
            case 0:
                money = detail.money;
                break;
            case 1:
                // Parsed and truncated toward zero: "12.75" becomes "12". A non-numeric amount
                // throws here.
                money = String.valueOf((int) Float.parseFloat(detail.money));
                break;
        }
        // Only types "1" and "2" set the amount text; any other type leaves the view untouched.
        switch (detail.type) {
            case "1":
                tv_shouru.setText("+" + money);
                break;
            case "2":
                tv_shouru.setText("-" + money);
                break;
        }
    }
}
