/*
 * Binds the seven views of the frg_ex_gerenziliao layout to fields; loaddata runs afterwards but
 * is empty, so each view shows only what the layout itself supplies.
 */
package com.daltetia.exzxysh.frg;

import android.os.Bundle;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.exzxysh.R;

/**
 * The public view fields are set only in findVMethod.
 */
public class FrgExGerenziliao extends BaseFrg {
    public MImageView mMImageView_touxiang;
    public TextView mTextView_name;
    public TextView mTextView_nianling;
    public TextView mTextView_sex;
    public TextView mTextView_shengao;
    public TextView mTextView_tizhong;
    public TextView mTextView_jieshao;

    @Override
    protected void create(Bundle savedInstanceState) {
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
        mTextView_sex = (TextView) findViewById(R.id.mTextView_sex);
        mTextView_shengao = (TextView) findViewById(R.id.mTextView_shengao);
        mTextView_tizhong = (TextView) findViewById(R.id.mTextView_tizhong);
        mTextView_jieshao = (TextView) findViewById(R.id.mTextView_jieshao);
    }

    /**
     * Empty: no request is made and no field is filled, so the views bound above stay at their
     * layout values.
     */
    public void loaddata() {
    }
}
