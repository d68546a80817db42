/*
 * Adapter card that shows one MWzDetail in a ZixunDetail2 row. It creates the view only when none
 * is recycled and rebinds through the tag's holder on each call.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.exzxysh.olditem.ZixunDetail2;

public class CardZixunDetail2 extends Card<MWzDetail> {
    public MWzDetail item;

    public CardZixunDetail2(MWzDetail item) {
        // The literal 8100 differs from CardZixunDetail1's 8101, which keeps the two row kinds
        // apart.
        this.type = 8100;
        this.item = item;
    }

    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = ZixunDetail2.getView(context, null);
        ZixunDetail2 mZixunDetail2 = (ZixunDetail2) contentView.getTag();
        mZixunDetail2.set(item);
        return contentView;
    }
}
