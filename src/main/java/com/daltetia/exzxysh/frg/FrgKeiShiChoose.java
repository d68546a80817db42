/*
 * Lets the user pick a department from a list loaded from the server and sends the choice back to
 * another screen. create reads the target name from the intent before anything else so the click
 * handler can use it. loaddata then requests the category list, and MCateList fills a plain text
 * list with the titles. On a tap it sends the matching MCate and closes this screen.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.MCateList;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室 chooser: a tap sends message 202 with the MCate to the screen named by "from".
 */
public class FrgKeiShiChoose extends BaseFrg {
    public ListView mListView;
    public String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        from = getActivity().getIntent().getStringExtra("from");
        setContentView(R.layout.frg_keishi_choose);
        mListView = (ListView) findViewById(R.id.mListView);
        loaddata();
    }

    public void loaddata() {
        // The string argument matches the name of the method below that takes the result.
        ApisFactory.getApiMCateList().load(getContext(), this, "MCateList");
    }

    public void MCateList(Son son) {
        final List<MCate> cates = ((MCateList) son.getBuild()).list;
        List<String> titles = new ArrayList<String>();
        // titles is built in the same order as cates, so a list position indexes both.
        for (MCate cate : cates)
            titles.add(cate.title);
        mListView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, titles));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The MCate at the tapped position goes out under code 202, addressed by the from
                // value read in create.
                Frame.HANDLES.sentAll(from, 202, cates.get(position));
                finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择科室");
    }
}
