/**
 * Stand-in for the widget library's text editor screen. Extras: from (the screen id to answer), EDT (the message
 * id), data (start text), max (length limit), hint. Saving sends Frame.HANDLES.sentAll(from, EDT, text) and closes.
 */
package com.framewidget.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.framewidget.view.Headlayout;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

public class FrgPubBianJi extends MFragment {
    @Override
    protected void create(Bundle savedInstanceState) {
        final Intent in = getActivity().getIntent();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText edit = new EditText(getActivity());
        int max = in.getIntExtra("max", 0);
        if (max > 0) edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
        edit.setHint(in.getStringExtra("hint"));
        edit.setText(in.getStringExtra("data"));
        root.addView(edit, new LinearLayout.LayoutParams(-1, -2));
        Button save = new Button(getActivity());
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frame.HANDLES.sentAll(in.getStringExtra("from"), in.getIntExtra("EDT", 0), edit.getText().toString());
                finish();
            }
        });
        root.addView(save, new LinearLayout.LayoutParams(-1, -2));
        setContentView(root);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout head = new Headlayout(context);
        head.setGoBack(getActivity());
        head.setTitle(getActivity().getIntent().getStringExtra("hint"));
        actionBar.addView(head);
    }
}
