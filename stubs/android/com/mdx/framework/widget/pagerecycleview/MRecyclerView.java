/** Stand-in for the outside framework's MRecyclerView: a RecyclerView whose OnPageSwipListener loads and sets its adapter. */
package com.mdx.framework.widget.pagerecycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;

public class MRecyclerView extends RecyclerView {
    private OnPageSwipListener listener;

    public MRecyclerView(Context context) {
        super(context);
    }

    public MRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipLoadListener(OnPageSwipListener listener) {
        this.listener = listener;
    }

    public OnPageSwipListener getOnSwipLoadListener() {
        return listener;
    }

    public void pullLoad() {
        if (listener != null) listener.load(this);
    }

    public void reload() {
        pullLoad();
    }
}
