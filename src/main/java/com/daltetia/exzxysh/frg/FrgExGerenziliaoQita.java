/*
 * Shows another user's profile in the same frg_ex_gerenziliao layout, using a user id taken from
 * the hosting activity's intent extra named id. The create method binds the views and then
 * requests user info for that id. CChatUserInfo receives the response and hands its first friend
 * entry to updataUserInfo, which fills every view and keeps height and weight as strings. The
 * action bar title is set in setActionBar.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.CFriend;
import com.daltetia.common.proto.CFriendSearch;
import com.daltetia.exzxysh.R;

public class FrgExGerenziliaoQita extends BaseFrg {
    public String id;
    public MImageView mMImageView_touxiang;
    public TextView mTextView_name;
    public TextView mTextView_nianling;
    public TextView mTextView_shengao;
    public TextView mTextView_sex;
    public TextView mTextView_tizhong;
    public TextView mTextView_jieshao;

    public String height = "";
    public String weight = "";

    @Override
    protected void create(Bundle savedInstanceState) {
        // Read before the request in loaddata; if the extra is missing, id is null and is still
        // passed to the request as is.
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_ex_gerenziliao);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mMImageView_touxiang = (MImageView) findViewById(R.id.mMImageView_touxiang);
        mTextView_name = (TextView) findViewById(R.id.mTextView_name);
        mTextView_nianling = (TextView) findViewById(R.id.mTextView_nianling);
        mTextView_shengao = (TextView) findViewById(R.id.mTextView_shengao);
        mTextView_tizhong = (TextView) findViewById(R.id.mTextView_tizhong);
        mTextView_jieshao = (TextView) findViewById(R.id.mTextView_jieshao);
        mTextView_sex = (TextView) findViewById(R.id.mTextView_sex);
    }

    public void loaddata() {
        ApisFactory.getApiCChatUserInfo().load(getContext(), FrgExGerenziliaoQita.this, "CChatUserInfo", id);
    }

    public void CChatUserInfo(Son son) {
        CFriendSearch mCFriendSearch = (CFriendSearch) son.getBuild();
        // Assumes the friend list has at least one entry; get(0) on an empty list throws
        // IndexOutOfBoundsException.
        updataUserInfo(mCFriendSearch.friend.get(0));
    }

    public void updataUserInfo(CFriend mMUser) {
        mMImageView_touxiang.setObj(mMUser.headImg);
        mMImageView_touxiang.setCircle(true);
        mTextView_name.setText(mMUser.nickName);
        mTextView_nianling.setText("" + mMUser.age);
        // Only sex 1 and sex 2 set the sex text and the name icon; other values leave both
        // unchanged.
        if (mMUser.sex == 1) {
            mTextView_sex.setText("男");
            mTextView_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_boy_n, 0);
        } else if (mMUser.sex == 2) {
            mTextView_sex.setText("女");
            mTextView_name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ekzx_ic_girl_n, 0);
        }
        // The public height and weight strings hold the bare numbers, while the labels add units:
        // a height of 170 gives 170 here and 170cm on screen.
        height = mMUser.height + "";
        weight = mMUser.weight + "";
        mTextView_shengao.setText(mMUser.height + "cm");
        mTextView_tizhong.setText(mMUser.weight + "kg");
        mTextView_jieshao.setText(mMUser.sign);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("个人资料");
    }

}
