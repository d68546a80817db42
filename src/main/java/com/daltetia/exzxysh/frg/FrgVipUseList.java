/*
 * Shows a paged recycler list of usage records for the member card whose id arrives in the intent,
 * with the card's title in the header. create reads all three extras before loaddata runs, because
 * the request takes the id and the row format takes the type. A missing type extra becomes 0.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.dataformat.DfItemVipUse;

/**
 * Usage records of one member card. Extras: id (card id), title, type (0 money card, 1 count card).
 */
public class FrgVipUseList extends BaseFrg {
    public MRecyclerView rv;
    public String id, title;
    public int type;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        title = getActivity().getIntent().getStringExtra("title");
        type = getActivity().getIntent().getIntExtra("type", 0);
        setContentView(R.layout.frg_vip_use_list);
        rv = (MRecyclerView) findViewById(R.id.rv);
        loaddata();
    }

    public void loaddata() {
        // The layout manager is set before the load is started.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paging goes through an OnPageSwipListener that pairs the card detail request for this id
        // with a DfItemVipUse built from type.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMVipCardDetailList().set(id), new DfItemVipUse(type)));
        rv.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(title);
    }
}
