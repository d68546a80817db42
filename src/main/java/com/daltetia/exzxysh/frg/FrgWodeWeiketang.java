/*
 * Shows the 微课堂 tab: a paged list of class groups from the group list request, with rows formatted
 * by DfWkt.
 */
package com.daltetia.exzxysh.frg;

import android.os.Bundle;

import com.framewidget.view.Headlayout;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.dataformat.DfWkt;

/**
 * 微课堂 tab: the doctor's class groups; a row opens the group chat.
 */
public class FrgWodeWeiketang extends BaseFrg {
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_weiketang);
        // This layout holds its own header, which is found and titled here.
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mHeadlayout.setTitle("微课堂");
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new DfWkt());
        mMPageListView.setApiUpdate(ApisFactory.getApiCGroupList().set());
        mMPageListView.pullLoad();
    }
}
