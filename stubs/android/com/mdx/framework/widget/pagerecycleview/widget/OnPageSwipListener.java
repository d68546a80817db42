/**
 * Stand-in for the outside framework's OnPageSwipListener: loads page 1 of an ApiUpdate's request for an MRecyclerView
 * (the reply comes back to onPage through ApiManager) and sets the DataFormat's card adapter.
 */
package com.mdx.framework.widget.pagerecycleview.widget;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;
import com.mdx.framework.widget.util.DataFormat;

public class OnPageSwipListener {
    private final Context context;
    private final ApiUpdate api;
    private final DataFormat df;
    private MRecyclerView view;

    public OnPageSwipListener(Context context, ApiUpdate api, DataFormat df) {
        this.context = context;
        this.api = api;
        this.df = df;
    }

    public void load(MRecyclerView view) {
        this.view = view;
        df.reload();
        UpdateOne one = api.getUpdateOne();
        one.setParam("page", "1");
        one.setSonMethod("onPage");
        ApiManager.Load(context, this, new UpdateOne[]{one});
    }

    /** The page reply; ignored once the view has a newer listener. */
    public void onPage(Son son) {
        if (view.getOnSwipLoadListener() != this) return;
        CardAdapter a = df.getCardAdapter(context, son, 1);
        if (a != null) view.setAdapter(a);
    }
}
