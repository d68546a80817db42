/*
 * Lets the user pick a position from the string array resource zhiwei and sends the choice back.
 * create reads the target screen name from the intent before loaddata runs. loaddata fills a plain
 * text list with the array and, on a tap, sends that entry under code 201 and closes this screen.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.exzxysh.R;

/**
 * 职位 chooser: a tap sends message 201 with the position's name to the screen named by "from".
 */
public class FrgZhiWeiChoose extends BaseFrg {
    public ListView mListView;
    public String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        from = getActivity().getIntent().getStringExtra("from");
        setContentView(R.layout.frg_zhiwei_choose);
        mListView = (ListView) findViewById(R.id.mListView);
        loaddata();
    }

    public void loaddata() {
        // The array is final so the click handler can index it; the adapter shows the same array
        // in the same order, so positions match.
        final String[] positions = getResources().getStringArray(R.array.zhiwei);
        mListView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, positions));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Frame.HANDLES.sentAll(from, 201, positions[position]);
                finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择职位");
    }
}
