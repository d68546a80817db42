/*
 * Shows one group's details, fetched with the id from the hosting activity's intent, and lets the
 * bottom button open a group chat. create reads the id, inflates the layout and binds the views
 * before loaddata sends the request, so the views exist when the reply arrives. The request
 * carries the name "CGroupInfo", which matches the method that stores the reply in mCGroup and
 * fills the views. Message 0 sends the same request again. The bottom button's listener reads the
 * stored mCGroup to decide whether a chat opens.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CGroup;
import com.daltetia.exzxysh.R;

import io.rong.imkit.RongIM;

public class FrgKetangDetail extends BaseFrg {

    /**
     * Group id from the intent extra "id", null if the extra is absent. It is passed unchanged in
     * every request.
     */
    public String id;
    /**
     * Latest group received: null until the first reply, then replaced by each later one.
     */
    public CGroup mCGroup;
    public MImageView mMImageView;
    public TextView mTextView_1;
    public TextView mTextView_bottom;
    public TextView mTextView_content;
    public TextView mTextView_price;
    public TextView mTextView_title;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read first because loaddata passes this.id.
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_ketang_detail);
        // Binds the view fields that CGroupInfo writes to, so it has to run before loaddata.
        initView();
        loaddata();
    }

    /**
     * Message 0 repeats the same group info request. Every message is first passed to the base
     * class.
     */
    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 0:
                // The same call as loaddata, so it refreshes mCGroup and the views from whatever
                // the server returns for this.id.
                ApisFactory.getApiCGroupInfo().load(getContext(), this, "CGroupInfo", this.id);
                break;

            default:
                break;
        }
    }

    private void initView() {
        findVMethod();

    }

    public void loaddata() {
        // The third argument matches the name of CGroupInfo below, which handles the reply.
        ApisFactory.getApiCGroupInfo().load(getContext(), this, "CGroupInfo", this.id);
    }

    /**
     * Picks one of three looks. A state of 0 hides the price and role is never examined. Otherwise
     * role 0 shows the price with no left drawable, and any other role shows the price with a left
     * drawable. For example, state 1 with role 2 takes the inner else branch. Each branch sets
     * mTextView_1's color, text and left drawable, plus the price visibility and the bottom
     * background, so a later reply fully restyles these. Only the state 0 branch sets the bottom
     * text.
     */
    public void CGroupInfo(Son son) {
        // The cast assumes this request's reply builds a CGroup.
        mCGroup = (CGroup) son.getBuild();
        mMImageView.setObj(mCGroup.logo);
        mTextView_price.setText("￥" + mCGroup.price);
        mTextView_title.setText(mCGroup.name);
        mTextView_content.setText(mCGroup.info);
        if (mCGroup.state == 0) {
            mTextView_1.setTextColor(getResources().getColor(R.color.E4));
            mTextView_1.setText("已失效");
            mTextView_bottom.setText("已结束");
            mTextView_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ekzx_ic_yizhifu_n, 0, 0, 0);
            mTextView_price.setVisibility(View.GONE);
            mTextView_bottom.setBackgroundResource(R.drawable.ekzx_bj_jieshu_n);
        } else {
            if (mCGroup.role == 0) {
                mTextView_1.setTextColor(getResources().getColor(R.color.E2));
                mTextView_1.setText("学费");
                mTextView_bottom.setBackgroundResource(R.drawable.ekzx_bj_jinruweiketang_n);
                // Passing 0 for all four sides clears a drawable left by an earlier state 0 or
                // nonzero-role reply.
                mTextView_1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                mTextView_price.setVisibility(View.VISIBLE);
                mTextView_bottom.setBackgroundResource(R.drawable.ekzx_bj_fabiaopinglun_n);
            } else {
                mTextView_1.setTextColor(getResources().getColor(R.color.E2));
                mTextView_1.setText("已支付");
                mTextView_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ekzx_ic_yizhifu_h, 0, 0, 0);
                mTextView_price.setVisibility(View.VISIBLE);
                mTextView_bottom.setBackgroundResource(R.drawable.ekzx_bj_jinruweiketang_n);
            }
        }
    }

    /**
     * Binds the six views and the bottom listener; it is called once, from initView.
     */
    private void findVMethod() {
        mTextView_1 = (TextView) findViewById(R.id.mTextView_1);
        mTextView_price = (TextView) findViewById(R.id.mTextView_price);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_content = (TextView) findViewById(R.id.mTextView_content);
        mTextView_bottom = (TextView) findViewById(R.id.mTextView_bottom);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mTextView_bottom.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // mCGroup is set only once CGroupInfo has run; until
                                                    // then nothing opens. The chat opens only for a
                                                    // nonzero state, using the group's id and name.
                                                    if (mCGroup != null && mCGroup.state != 0)
                                                        RongIM.getInstance().startGroupChat(getContext(), mCGroup.id, mCGroup.name);
                                                }
                                            }
        );
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("课堂详情");
    }

}
