/*
 * Shows one consultation thread. The question comes from the intent's `mMWz` and becomes the
 * list's first entry, and the replies load from the server by `id`. A `state` of 0 means the
 * consultation is closed: the list gets a footer, the ask button is hidden and the title bar shows
 * the closed label. Otherwise the right title button calls the close API, and `MCloseWenzheng`
 * moves the screen into that same closed layout. `disposeMsg` lets other screens refresh the
 * header, reload the list or scroll it.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.erkang.proto.MWzDetail;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.dataformat.DfZixunDetail1;
import com.daltetia.exzxysh.oldcard.CardZixunDetail1;
import com.daltetia.exzxysh.olditem.ZixunBottom;
import com.daltetia.exzxysh.olditem.ZixunTop;

public class FrgZixunDetail extends BaseFrg {

    public String id;
    public TextView clk_mTextView_tiwen;
    public MPageListView mMPageListView;
    public int state;
    public View view_top;
    public MWz mMWz;
    /**
     * Static, so it is shared by every instance; `create` resets it to false each time the screen
     * opens.
     */
    public static boolean isBottom = false;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        // Missing extra defaults to 0, so a screen opened without `state` starts in the closed
        // layout.
        state = getActivity().getIntent().getIntExtra("state", 0);
        mMWz = (MWz) getActivity().getIntent().getSerializableExtra("mMWz");
        setContentView(R.layout.frg_zixun_detail);
        isBottom = false;
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        clk_mTextView_tiwen = (TextView) findViewById(R.id.clk_mTextView_tiwen);
        view_top = ZixunTop.getView(getContext(), null);
        // The header must be added before the list gets its data format in `loaddata`, which
        // `create` calls after this.
        mMPageListView.addHeaderView(view_top);
        view_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dereferences `mMWz`, so the intent must carry it whenever this header can be
                // tapped.
                Helper.startActivity(getContext(), FrgExGerenziliaoQita.class, TitleAct.class,"id",mMWz.userId);
            }
        });
        clk_mTextView_tiwen.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Helper.startActivity(getContext(), FrgHuifu.class, TitleAct.class, "id", id);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("咨询详情");
        mHeadlayout.setRTColor(Color.parseColor("#F3746A"));
        // Only two labels exist: 0 gives the closed label, and any other value offers to end the
        // consultation.
        if (state == 0) {
            mHeadlayout.setRText("已关闭");
        } else {
            mHeadlayout.setRText("结束问诊");
        }
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A closed consultation ignores the tap, so the close API is never sent twice from
                // here.
                if (state != 0)
                    ApisFactory.getApiMCloseWenzheng().load(getContext(),
                            FrgZixunDetail.this, "MCloseWenzheng", id);
            }
        });
    }

    /**
     * Callback the close API invokes by name on success. It notifies the clinic-list screen with
     * what 0, then applies the same closed layout `loaddata` uses for state 0.
     */
    public void MCloseWenzheng(Son son) {
        Frame.HANDLES.sentAll("FrgExZhensuoliebiaoSon", 0, null);
        mMPageListView.addFooterView(ZixunBottom.getView(getContext(), null));
        clk_mTextView_tiwen.setVisibility(View.GONE);
        state = 0;
        mHeadlayout.setRText("已关闭");
    }

    public void loaddata() {
        if (state == 0) {
            mMPageListView.addFooterView(ZixunBottom.getView(getContext(), null));
            clk_mTextView_tiwen.setVisibility(View.GONE);
        }
        // A page size of `Integer.MAX_VALUE` asks for the whole thread in one page.
        mMPageListView.setApiUpdate(ApisFactory.getApiMWzDetailList().set(id).setPageSize((long) Integer.MAX_VALUE));
        // The question itself is not part of the fetched list; it is rebuilt from `mMWz` as a
        // detail with type 1 and passed to the data format together with the list.
        MWzDetail detail = new MWzDetail();
        detail.id = mMWz.id;
        detail.content = mMWz.content;
        detail.imgs = mMWz.imgs;
        detail.time = mMWz.time;
        detail.type = 1;
        mMPageListView.setDataFormat(new DfZixunDetail1(new CardZixunDetail1(detail)));
        mMPageListView.pullLoad();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // What 0 rebinds the header from `mMWz`, 1 reloads the list and 2 moves the selection
        // toward the end; other codes are ignored.
        switch (what) {
            case 0:
                ZixunTop viewTop = (ZixunTop) view_top.getTag();
                viewTop.set(mMWz);
                break;
            case 1:
                mMPageListView.pullLoad();
                break;
            case 2:
                mMPageListView.setSelection(mMPageListView.getBottom());
                break;
            default:
                break;
        }
    }


}
