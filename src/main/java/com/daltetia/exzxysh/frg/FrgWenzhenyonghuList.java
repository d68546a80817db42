/*
 * Builds one list of consulting patients by loading the consultation list three times, for types 1
 * to 3, into the same callback. Each response is merged into users keyed by userId, keeping the
 * consultation with the greatest time string. The whole map is sorted and shown again after every
 * response, so the list grows as the three answers arrive in any order.
 */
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
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;

/**
 * 问诊用户: every patient who has consulted, once each with their latest consultation, newest first,
 * from the three consultation lists.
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
        // The three requests run independently, and each one calls WzUsers with its result.
        for (int type = 1; type <= 3; type++)
            ApisFactory.getApiMWzList().load(getContext(), this, "WzUsers", (double) type);
    }

    public void WzUsers(MWzList list, Son son) {
        for (MWz wz : list.list)
            if (!users.containsKey(wz.userId) || wz.time.compareTo(users.get(wz.userId).time) > 0)
                users.put(wz.userId, wz);
        ArrayList<MWz> rows = new ArrayList<MWz>(users.values());
        Collections.sort(rows, new Comparator<MWz>() {
            @Override
            public int compare(MWz a, MWz b) {
                // Comparing b to a puts the newest first; equal times fall back to userId, so ties
                // come out in the same order on each redraw.
                int c = b.time.compareTo(a.time);
                return c != 0 ? c : a.userId.compareTo(b.userId);
            }
        });
        // Each response sets a new adapter rather than updating the old one.
        mListView.setAdapter(new AdaWenzhenyonghu(getContext(), rows));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("问诊用户");
    }
}
