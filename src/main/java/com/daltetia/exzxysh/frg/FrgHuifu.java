/*
 * Reply screen for a consultation. The consultation id comes from the launching intent's "id"
 * extra. A click on the reply button sends the trimmed text with that id and 2.0d to
 * MAddWenzhengReply, unless the text is blank. The success callback, matched by the string name
 * "MAddWenzhengReply", notifies FrgExZhensuoliebiaoSon and FrgZixunDetail and closes the screen.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;

/**
 * 回复
 */
public class FrgHuifu extends BaseFrg {
    public EditText mEditText;
    public TextView clk_mTextView_huifu;
    public String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        id = getActivity().getIntent().getStringExtra("id");
        setContentView(R.layout.frg_huifu);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mEditText = (EditText) findViewById(R.id.mEditText);
        clk_mTextView_huifu = (TextView) findViewById(R.id.clk_mTextView_huifu);
        // The button routes through this fragment's onClick, wrapped by Helper.delayClickLitener.
        clk_mTextView_huifu.setOnClickListener(Helper.delayClickLitener(this));
    }

    @Override
    public void onClick(View v) {
        if (R.id.clk_mTextView_huifu == v.getId()) {
            // Whitespace-only input counts as empty and only shows a prompt; nothing is sent.
            if (mEditText.getText().toString().trim().equals("")) {
                Helper.toast("请输入", getContext());
            } else {
                ApisFactory.getApiMAddWenzhengReply().load(getContext(), this, "MAddWenzhengReply", id, 2.0d, mEditText.getText().toString().trim());
            }

        }
    }

    /**
     * Sends message 0 to every FrgExZhensuoliebiaoSon handler and message 1 to every
     * FrgZixunDetail handler before finishing.
     */
    public void MAddWenzhengReply(Son s) {
        Helper.toast("回复成功", getContext());
        Frame.HANDLES.sentAll("FrgExZhensuoliebiaoSon", 0, null);
        Frame.HANDLES.sentAll("FrgZixunDetail", 1, null);
        finish();
    }

    public void loaddata() {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("回复");
    }
}
