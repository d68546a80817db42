/**
 * Stand-in for the widget library's photo grid: up to max photos in rows of four, each with a remove mark,
 * and a "+" cell that picks more through Helper.getPhotos. getData() gives the kept entries (stored ids/URLs
 * from initView) followed by the picks as "file:" + local path.
 */
package com.framewidget.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

import java.util.ArrayList;
import java.util.List;

public class MGridPhotoChoose extends LinearLayout {
    private static final int COLUMNS = 4;
    private final List<String> data = new ArrayList<String>();
    private int max = 9;

    public MGridPhotoChoose(Context context) {
        this(context, null);
    }

    public MGridPhotoChoose(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refresh();
    }

    public void setMax(int max) {
        this.max = max;
        refresh();
    }

    public void initView(List<String> items) {
        data.clear();
        for (String s : items) if (s.trim().length() > 0 && data.size() < max) data.add(s.trim());
        refresh();
    }

    public List<String> getData() {
        return data;
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private void refresh() {
        removeAllViews();
        int cells = data.size() < max ? data.size() + 1 : data.size();
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(-1, dp(80)));
            }
            View cell = i < data.size() ? photo(i) : add();
            LayoutParams lp = new LayoutParams(0, -1, 1);
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            row.addView(cell, lp);
        }
        for (int i = cells; i % COLUMNS != 0; i++) row.addView(new View(getContext()), new LayoutParams(0, -1, 1));
    }

    private View photo(final int i) {
        FrameLayout f = new FrameLayout(getContext());
        MImageView img = new MImageView(getContext());
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img.setObj(data.get(i));
        f.addView(img, new FrameLayout.LayoutParams(-1, -1));
        TextView del = new TextView(getContext());
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setBackgroundColor(0x88000000);
        del.setGravity(Gravity.CENTER);
        del.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                data.remove(i);
                refresh();
            }
        });
        f.addView(del, new FrameLayout.LayoutParams(dp(22), dp(22), Gravity.TOP | Gravity.RIGHT));
        return f;
    }

    private View add() {
        TextView t = new TextView(getContext());
        t.setText("+");
        t.setTextSize(30);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(0xffeeeeee);
        t.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.getPhotos(getContext(), new PopUpdataPhoto.OnReceiverPhotos() {
                    @Override
                    public void onReceiverPhoto(ArrayList<String> paths) {
                        for (String p : paths) if (data.size() < max) data.add("file:" + p);
                        refresh();
                    }
                }, max - data.size());
            }
        });
        return t;
    }
}
