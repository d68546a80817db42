/*
 * Loads the city list once in create and shows the names in a plain ListView. The reply method
 * MCityList builds the names and installs a click listener; a tap sends the matching MCity on and
 * closes the screen.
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
import com.daltetia.fx.proto.MCity;
import com.daltetia.fx.proto.MCityList;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市 chooser: a tap sends message 203 with the MCity to the screen named by "from".
 */
public class FrgCityChoose extends BaseFrg {
    public ListView mListView;
    public String from;

    @Override
    protected void create(Bundle savedInstanceState) {
        from = getActivity().getIntent().getStringExtra("from");
        setContentView(R.layout.frg_city_choose);
        mListView = (ListView) findViewById(R.id.mListView);
        loaddata();
    }

    public void loaddata() {
        // The reply arrives in MCityList(Son), the method named by the third argument.
        ApisFactory.getApiMCityList().load(getContext(), this, "MCityList");
    }

    public void MCityList(Son son) {
        // Kept final so the click listener reads the same MCity objects the names came from; both
        // lists share positions, so position 2 in the view is cities.get(2).
        final List<MCity> cities = ((MCityList) son.getBuild()).list;
        List<String> names = new ArrayList<String>();
        for (MCity city : cities)
            names.add(city.name);
        mListView.setAdapter(new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Frame.HANDLES.sentAll(from, 203, cities.get(position));
                finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("选择城市");
    }
}
