/**
 * Stand-in for the widget library's tab host: a content area over a bottom row of tabs (icon over title).
 * Each addContentView adds a tab; the first is shown at start, one at a time, through the child FragmentManager.
 */
package com.framewidget.newMenu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

public class SlidingFragment extends Fragment {
    private final List<Fragment> frgs = new ArrayList<Fragment>();
    private final List<String> titles = new ArrayList<String>();
    private final List<Integer> icons = new ArrayList<Integer>();
    private final List<Boolean> added = new ArrayList<Boolean>();
    private final int contentId = View.generateViewId();
    private LinearLayout tabs;
    private int current = 0;

    public SlidingFragment(Fragment parent) {
    }

    public void addContentView(Fragment frg, String title, int icon) {
        frgs.add(frg);
        titles.add(title);
        icons.add(icon);
        added.add(false);
        if (tabs != null) addTab(frgs.size() - 1);
    }

    /** No fading here. */
    public void setFadeDegree(float degree) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(getActivity());
        content.setId(contentId);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        tabs = new LinearLayout(getActivity());
        root.addView(tabs, new LinearLayout.LayoutParams(-1, -2));
        for (int i = 0; i < frgs.size(); i++) addTab(i);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!frgs.isEmpty()) select(current);
    }

    private void addTab(final int i) {
        RadioButton tab = new RadioButton(getActivity());
        tab.setButtonDrawable(null);
        tab.setGravity(Gravity.CENTER);
        tab.setText(titles.get(i));
        tab.setTextSize(12);
        tab.setCompoundDrawablesWithIntrinsicBounds(0, icons.get(i), 0, 0);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(i);
            }
        });
        tabs.addView(tab, new LinearLayout.LayoutParams(0, -2, 1));
        if (i == current) mark();
    }

    private void mark() {
        for (int j = 0; j < tabs.getChildCount(); j++) {
            RadioButton tab = (RadioButton) tabs.getChildAt(j);
            tab.setChecked(j == current);
            tab.setSelected(j == current);
        }
    }

    private void select(int i) {
        current = i;
        mark();
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        for (int j = 0; j < frgs.size(); j++) {
            if (j == i && !added.get(j)) {
                t.add(contentId, frgs.get(j));
                added.set(j, true);
            } else if (j == i) t.show(frgs.get(j));
            else if (added.get(j)) t.hide(frgs.get(j));
        }
        t.commitAllowingStateLoss();
    }
}
