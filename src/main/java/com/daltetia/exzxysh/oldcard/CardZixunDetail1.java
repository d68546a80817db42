/*
 * Adapter card that shows one MWzDetail in a ZixunDetail1 row. It creates the view only when none
 * is recycled and rebinds through the tag's holder on each call.
 */
package com.daltetia.exzxysh.oldcard;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.Card;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.exzxysh.olditem.ZixunDetail1;

public class CardZixunDetail1 extends Card<MWzDetail> {
    public MWzDetail item;

    public CardZixunDetail1(MWzDetail item) {
        // The literal 8101 differs from CardZixunDetail2's 8100, which keeps the two row kinds
        // apart.
        this.type = 8101;
        this.item = item;
    }

    public View getView(Context context, View contentView) {
        if (contentView == null)
            contentView = ZixunDetail1.getView(context, null);
        ZixunDetail1 mZixunDetail1 = (ZixunDetail1) contentView.getTag();
        mZixunDetail1.set(item);
        return contentView;
    }
}
