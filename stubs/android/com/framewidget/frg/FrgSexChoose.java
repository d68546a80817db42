/** Stand-in for the widget library's sex chooser: 男 / 女; a choice sends Frame.HANDLES.sentAll(from, 100, choice) (a String) and closes. */
package com.framewidget.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.framewidget.view.Headlayout;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

public class FrgSexChoose extends MFragment {
    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (final String s : new String[]{"男", "女"}) {
            TextView t = new TextView(getActivity());
            t.setText(s);
            t.setTextSize(16);
            t.setPadding(pad, pad, pad, pad);
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Frame.HANDLES.sentAll(getActivity().getIntent().getStringExtra("from"), 100, s);
                    finish();
                }
            });
            root.addView(t, new LinearLayout.LayoutParams(-1, -2));
        }
        setContentView(root);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout head = new Headlayout(context);
        head.setGoBack(getActivity());
        head.setTitle("性别");
        actionBar.addView(head);
    }
}
