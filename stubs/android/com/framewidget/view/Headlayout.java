/** Stand-in for the widget library's title bar: a back button (shown once set), a centred title and a right-hand text button, built in code. */
package com.framewidget.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Headlayout extends LinearLayout {
    private TextView back, title, right;

    public Headlayout(Context context) {
        this(context, null);
    }

    public Headlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        int pad = dp(10);
        setMinimumHeight(dp(48));
        setPadding(pad, 0, pad, 0);
        back = text("<", 20);
        back.setVisibility(INVISIBLE);
        title = text("", 18);
        title.setGravity(Gravity.CENTER);
        title.setSingleLine(true);
        right = text("", 15);
        addView(back, new LayoutParams(dp(40), LayoutParams.WRAP_CONTENT));
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView text(String s, int sp) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(Color.BLACK);
        t.setPadding(0, dp(8), 0, dp(8));
        return t;
    }

    /** Shows the given drawable as the back button. */
    public void setLeftBackground(int res) {
        back.setText("");
        back.setBackgroundResource(res);
        back.setVisibility(VISIBLE);
    }

    /** Shows the back button; it finishes the activity. */
    public void setGoBack(final Activity activity) {
        back.setVisibility(VISIBLE);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setTitle(String s) {
        title.setText(s);
    }

    public void setRText(String s) {
        right.setText(s);
    }

    public void setRTColor(int color) {
        right.setTextColor(color);
    }

    public void setRightOnclicker(OnClickListener l) {
        right.setOnClickListener(l);
    }

    public TextView getmTextView_right() {
        return right;
    }
}
