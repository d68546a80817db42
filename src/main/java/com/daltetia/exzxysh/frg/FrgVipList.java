/*
 * Hosts two card list pages in a pager and sends one shared filter to both. Pager swiping is
 * turned off, so the radio group is the only way to switch pages. The keyword comes from the
 * search box and the date range from the dialog opened by the head's right text. Each input is
 * kept in its own field, and search passes all three current values to both lists, so a new
 * keyword keeps the last date range and the reverse. loaddata checks the first tab.
 */
package com.daltetia.exzxysh.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.framewidget.view.Headlayout;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.adapter.MyBasePagerAdapter;
import com.daltetia.exzxysh.dialog.DateScanDialog;
import com.daltetia.exzxysh.widget.MViewPager;

import java.util.ArrayList;
import java.util.List;

public class FrgVipList extends BaseFrg {

    public EditText et_keyword;
    public TextView tv_search;
    public MViewPager mViewPager;

    /**
     * Pages in pager order: index 0 is FrgVipMoneyCardList and index 1 is FrgVipNumCardList.
     */
    private List<Fragment> fragments;
    private FrgVipMoneyCardList frgVipMoneyCardList;
    private FrgVipNumCardList frgVipNumCardList;
    /**
     * The filters are null until the user sets them. Each keeps its value until replaced, so a
     * keyword search reuses the last chosen dates.
     */
    private String keyword;
    private String startTime;
    private String endTime;
    public RadioGroup rg_top_tab;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_vip_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
        mHeadlayout.setTitle("会员卡");
        mHeadlayout.setRText("查询");
        mHeadlayout.setRTColor(getResources().getColor(R.color.YLEa));
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateScanDialog dialog = new DateScanDialog(getContext(), new DateScanDialog.DialogResult() {
                    @Override
                    public void result(String data1, String data2) {
                        // data1 is stored as the start and data2 as the end, without checks, and
                        // both lists then reload with them.
                        startTime = data1;
                        endTime = data2;
                        search();
                    }
                });
                dialog.show();
            }
        });
        // Page changes come only from the tab listener below.
        mViewPager.setScrollAble(false);
        fragments = new ArrayList<Fragment>();
        frgVipMoneyCardList = new FrgVipMoneyCardList();
        frgVipNumCardList = new FrgVipNumCardList();
        fragments.add(frgVipMoneyCardList);
        fragments.add(frgVipNumCardList);
        // The child fragment manager is used because both pages are nested inside this fragment.
        mViewPager.setAdapter(new MyBasePagerAdapter(getChildFragmentManager(), fragments));
        rg_top_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Finds the checked button's position among the group's children. Index 0 selects
                // page 0 with the left background; any other index selects page 1.
                if (rg_top_tab.indexOfChild(findViewById(checkedId)) == 0) {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_leftyue);
                    mViewPager.setCurrentItem(0);

                } else {
                    rg_top_tab.setBackgroundResource(R.drawable.ekzx_bt_rightjici);
                    mViewPager.setCurrentItem(1);
                }
            }
        });

        tv_search.setOnClickListener(Helper.delayClickLitener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box yields "" rather than null, so after a cleared search the lists get
                // an empty keyword, not the null used at first load.
                keyword = et_keyword.getText().toString().trim();
                search();
            }
        }));
    }

    private void findVMethod() {
        rg_top_tab = (RadioGroup) findViewById(R.id.rg_top_tab);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        tv_search = (TextView) findViewById(R.id.tv_search);
        mViewPager = (MViewPager) findViewById(R.id.mViewPager);
        // Assigns the base class's mHeadlayout from this layout, which initView uses right after.
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);

    }

    public void loaddata() {
        // Runs the tab listener, selecting page 0, unless that tab was already checked.
        rg_top_tab.check(rg_top_tab.getChildAt(0).getId());
    }

    private void search() {
        // Both lists get the same three filters, and each setList starts a new load.
        frgVipMoneyCardList.setList(keyword, startTime, endTime);
        frgVipNumCardList.setList(keyword, startTime, endTime);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("会员卡");
        mHeadlayout.setRText("查询");
        // Sets the same title, text and dialog listener as initView but not the text color. The
        // right text keeps whichever listener was set last.
        mHeadlayout.getmTextView_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateScanDialog dialog = new DateScanDialog(getContext(), new DateScanDialog.DialogResult() {
                    @Override
                    public void result(String data1, String data2) {
                        startTime = data1;
                        endTime = data2;
                        search();
                    }
                });
                dialog.show();

            }
        });
    }

}
