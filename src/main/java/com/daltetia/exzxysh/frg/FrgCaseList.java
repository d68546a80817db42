/*
 * Shows a paged list of records for the id taken from the host activity's intent. loaddata gives
 * the recycler view a linear layout and an OnPageSwipListener built from the
 * MMedicalRecordListByjs request and DfItemCase, then calls pullLoad.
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
import com.daltetia.exzxysh.dataformat.DfItemCase;

/**
 * 病历: the case records of one member card (extra id); a row opens FrgCaseDetail.
 */
public class FrgCaseList extends BaseFrg {
    public MRecyclerView rv;
    public String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read before loaddata, which puts it into the request.
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_case_list);
        rv = (MRecyclerView) findViewById(R.id.rv);
        loaddata();
    }

    public void loaddata() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // set(id) only builds the request; the listener is attached before pullLoad is called.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMMedicalRecordListByjs().set(id), new DfItemCase()));
        rv.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("病历");
    }
}
