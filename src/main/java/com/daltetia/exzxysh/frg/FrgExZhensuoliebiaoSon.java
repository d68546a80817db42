/*
 * Shows one paged list of consultations, filtered by the type number given to the constructor, and
 * reloads it when message 0 arrives. The type is stored in the fragment arguments, and create
 * reads it back before loaddata uses it to build the request. Each page of MWzList is shown
 * through AdaWenzhengJilu.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.util.DataFormat;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MWzList;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.ada.AdaWenzhengJilu;

/**
 * One page of the consultation list: type 1 new, 2 answered, 3 closed. Message 0 reloads it.
 */
public class FrgExZhensuoliebiaoSon extends BaseFrg {
    public MPageListView mMPageListView;
    public int type;

    /**
     * With this constructor and no arguments, type stays 0.
     */
    public FrgExZhensuoliebiaoSon() {
    }

    public FrgExZhensuoliebiaoSon(int type) {
        this.type = type;
        // Kept in the arguments too, so a page rebuilt by the system keeps its type.
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The current field value is the default, so a missing key leaves type unchanged.
        if (getArguments() != null)
            type = getArguments().getInt("type", type);
        setContentView(R.layout.frg_ex_zhensuoliebiao_son);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        loaddata();
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new DataFormat() {
            @Override
            public MAdapter<?> getAdapter(Context context, Son son, int page) {
                return new AdaWenzhengJilu(context, ((MWzList) son.getBuild()).list);
            }
        });
        // The type is passed to the request as a double; for example, type 2 becomes 2.0.
        mMPageListView.setApiUpdate(ApisFactory.getApiMWzList().set((double) type));
        mMPageListView.pullLoad();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Any other message is ignored.
        if (what == 0)
            mMPageListView.pullLoad();
    }
}
