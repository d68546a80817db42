/**
 * Stand-in for the outside framework's MPageListView: a ListView that loads page 1 of its ApiUpdate's request (the
 * reply comes back to onPage through ApiManager) and shows the DataFormat's adapter.
 */
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.widget.util.DataFormat;

public class MPageListView extends ListView {
    private ApiUpdate api;
    private DataFormat df;

    public MPageListView(Context context) {
        super(context);
    }

    public MPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApiUpdate(ApiUpdate api) {
        this.api = api;
    }

    public void setDataFormat(DataFormat df) {
        this.df = df;
    }

    public void pullLoad() {
        reload();
    }

    public void reload() {
        df.reload();
        UpdateOne one = api.getUpdateOne();
        one.setParam("page", "1");
        one.setSonMethod("onPage");
        ApiManager.Load(getContext(), this, new UpdateOne[]{one});
    }

    /** The page reply. */
    public void onPage(Son son) {
        MAdapter<?> a = df.getAdapter(getContext(), son, 1);
        if (a != null) setAdapter(a);
    }
}
