package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardItemMoreCase;
import com.daltetia.exzxysh.dataformat.DfItemMoreCase;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 病历详情: one case record (extra id) and its entries. Only one voice clip plays at a time.
 */
public class FrgCaseDetail extends BaseFrg {
    public MRecyclerView rv;
    public String id;
    /** Every card that has started a player, so they can be paused and ended. */
    private Set<CardItemMoreCase> played = new LinkedHashSet<CardItemMoreCase>();

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_case_detail);
        rv = (MRecyclerView) findViewById(R.id.rv);
        loaddata();
    }

    public void loaddata() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMMedicalRecordDetailByjs().set(id), new DfItemMoreCase()));
        rv.pullLoad();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Message 1 comes with the card about to play: every other card's player is paused.
        if (what == 1) {
            for (CardItemMoreCase card : played)
                if (card != obj)
                    card.pause();
            played.add((CardItemMoreCase) obj);
        }
    }

    @Override
    public void onDestroy() {
        for (CardItemMoreCase card : played)
            card.destroy();
        super.onDestroy();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("病历详情");
    }
}
