/**
 * Stand-in for the outside framework's TitleAct: hosts the fragment class named by the intent extra "className" (else the
 * activity's meta-data "className", as for the launcher) under a title bar (widget.ActionBar) and hands the bar to the
 * fragment's setActionBar once its create has run.
 */
package com.mdx.framework.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

public class TitleAct extends MActivity {
    static final int CONTENT = 0x00ff0001;

    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final ActionBar bar = new ActionBar(this);
        if (hasTitle()) {
            root.addView(bar, new LinearLayout.LayoutParams(-1, -2));
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle b) {
                    if (f instanceof MFragment && f.getId() == CONTENT) {
                        bar.removeAllViews();
                        ((MFragment) f).setActionBar(bar, TitleAct.this);
                    }
                }
            }, false);
        }
        FrameLayout box = new FrameLayout(this);
        box.setId(CONTENT);
        root.addView(box, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
        if (savedInstanceState == null) {
            try {
                String name = getIntent().getStringExtra("className");
                if (name == null)
                    name = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData.getString("className");
                Fragment f = (Fragment) Class.forName(name).newInstance();
                getSupportFragmentManager().beginTransaction().add(CONTENT, f).commit();
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
