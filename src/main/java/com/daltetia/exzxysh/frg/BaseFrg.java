package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.view.View;

import com.framewidget.view.Headlayout;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

/**
 * Base of the app's screens: the title bar is a Headlayout put into the host's ActionBar.
 */
public abstract class BaseFrg extends MFragment implements View.OnClickListener {
    public Headlayout mHeadlayout;

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        mHeadlayout = new Headlayout(context);
        mHeadlayout.setGoBack(getActivity());
        actionBar.addView(mHeadlayout);
    }

    @Override
    public void onClick(View v) {
    }
}
