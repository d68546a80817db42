/*
 * Shows a paged list from the card list API, with type argument "1", filtered by keyword and date
 * range. loaddata sets the layout manager and loads unfiltered by passing three nulls. The parent
 * page calls setList to apply new filters.
 */
package com.daltetia.exzxysh.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.mdx.framework.widget.pagerecycleview.MRecyclerView;
import com.mdx.framework.widget.pagerecycleview.widget.OnPageSwipListener;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.dataformat.DfVipMoneyCard;

public class FrgVipMoneyCardList extends BaseFrg {

    public MRecyclerView rv;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_money_card_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        rv = (MRecyclerView) findViewById(R.id.rv);
    }

    public void loaddata() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        setList(null,null,null);
    }

    public void setList(String keyword, String startTime, String endTime) {
        // Each call builds a new listener, so later reloads use the filters from the last call,
        // and pullLoad starts loading at once.
        rv.setOnSwipLoadListener(new OnPageSwipListener(getContext(), ApisFactory.getApiMVipCardListByjs().set(keyword, "1", startTime, endTime), new DfVipMoneyCard()));
        rv.pullLoad();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // Message 10 reloads with the current listener's filters. Other messages are ignored and not
        // passed to the base class.
        if (what == 10) {
            rv.reload();
        }
    }


}
