/** Stand-in for the outside framework's DataFormat: turns a list widget's page reply into its adapter. */
package com.mdx.framework.widget.util;

import android.content.Context;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.pagerecycleview.ada.CardAdapter;

public abstract class DataFormat {
    /** False: the list is one page. */
    public boolean hasNext() {
        return false;
    }

    /** For MPageListView. */
    public MAdapter<?> getAdapter(Context context, Son son, int page) {
        return null;
    }

    /** For MRecyclerView. */
    public CardAdapter getCardAdapter(Context context, Son son, int page) {
        return null;
    }

    /** Extra params for the next page. */
    public String[][] getPageNext() {
        return null;
    }

    /** Called before page 1 is loaded again. */
    public void reload() {
    }
}
