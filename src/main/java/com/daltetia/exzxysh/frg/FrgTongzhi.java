/*
 * Shows the 通知 notices screen as a ListView fed by a CardAdapter.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.mdx.framework.adapter.Card;
import com.mdx.framework.adapter.CardAdapter;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.oldcard.CardTzh;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知: the notices, one CardTzh row each (the row carries its own text).
 */
public class FrgTongzhi extends BaseFrg {
    public ListView mListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_tongzhi);
        mListView = (ListView) findViewById(R.id.mListView);
        loaddata();
    }

    public void loaddata() {
        // Only one CardTzh card is added, so the adapter gets a one-element list.
        List<Card<?>> cards = new ArrayList<Card<?>>();
        cards.add(new CardTzh());
        mListView.setAdapter(new CardAdapter(getContext(), cards));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // The base setActionBar runs first, then the header gets its title.
        mHeadlayout.setTitle("通知");
    }
}
