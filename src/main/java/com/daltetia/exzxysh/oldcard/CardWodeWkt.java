/*
 * Adapter card that shows one CGroup in a WodeWkt row and opens that group's RongIM group chat
 * when the row is tapped.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.common.proto.CGroup;
import com.daltetia.exzxysh.commons.CardIDS;
import com.daltetia.exzxysh.olditem.WodeWkt;

import io.rong.imkit.RongIM;

public class CardWodeWkt extends Card<CGroup> {
    public CGroup item;

    public CardWodeWkt(CGroup item) {
        this.type = CardIDS.CARDID_WODEWKT;
        // The group is fixed at construction.
        this.item = item;
    }

    public View getView(final Context context, View contentView) {
        if (contentView == null)
            contentView = WodeWkt.getView(context, null);
        // The row's tag must hold the WodeWkt holder cast here; set then fills that holder from
        // this card's group, on fresh and recycled views alike.
        WodeWkt mWodeWkt = (WodeWkt) contentView.getTag();
        mWodeWkt.set(item);
        // The listener is replaced on each call so a recycled row opens this card's group; a group
        // whose state is 0 ignores the tap.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.state != 0) {
                    RongIM.getInstance().startGroupChat(context, item.id, item.name);
                }

            }
        });
        return contentView;
    }
}
