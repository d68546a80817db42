package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.erkang.proto.MWzList;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.ada.AdaWenzhenyonghu;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 问诊用户: every patient who has consulted, once each, from the three consultation lists.
 */
public class FrgWenzhenyonghuList extends BaseFrg {
    public ListView mListView;
    private LinkedHashMap<String, MWz> users = new LinkedHashMap<String, MWz>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wenzhenyonghu_list);
        mListView = (ListView) findViewById(R.id.mListView);
        loaddata();
    }

    public void loaddata() {
        for (int type = 1; type <= 3; type++)
            ApisFactory.getApiMWzList().load(getContext(), this, "WzUsers", (double) type);
    }

    public void WzUsers(MWzList list, Son son) {
        for (MWz wz : list.list)
            if (!users.containsKey(wz.userId))
                users.put(wz.userId, wz);
        mListView.setAdapter(new AdaWenzhenyonghu(getContext(), new ArrayList<MWz>(users.values())));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("问诊用户");
    }
}
