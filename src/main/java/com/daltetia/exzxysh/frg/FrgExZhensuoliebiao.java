/*
 * Shows three consultation lists as pages of a swipeable pager, with a radio group as tabs. Each
 * page is a FrgExZhensuoliebiaoSon built with the argument 1, 2 or 3. The tabs and the pager
 * update each other. Each side detaches the other side's listener while it sets the new position,
 * so one change does not echo back. Two header views open FrgWenzhenyonghuList and FrgFrgTongzhi
 * inside a TitleAct.
 */
package com.daltetia.exzxysh.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.framewidget.newMenu.DfMViewPager;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.daltetia.exzxysh.R;

import java.util.ArrayList;

/**
 * 诊所--咨询列表
 */
public class FrgExZhensuoliebiao extends BaseFrg
        implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_tzh, mRadioButton_tx, mRadioButton_bj;
    public DfMViewPager mDfMViewPager;

    public LinearLayout mLinearLayout_tongji;
    public TextView mTextView_tzhi;

    /**
     * Backing list for MFragmentAdapter, filled only in loaddata, so its index order is the page
     * order 0, 1, 2.
     */
    protected ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_ex_zhensuoliebiao);
        initView();
        // loaddata must come after initView, because it sets the adapter on mDfMViewPager, which
        // findVMethod looks up.
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);

        mRadioButton_tzh = (RadioButton) findViewById(R.id.mRadioButton_tzh);
        mRadioButton_tx = (RadioButton) findViewById(R.id.mRadioButton_tx);
        mRadioButton_bj = (RadioButton) findViewById(R.id.mRadioButton_bj);
        mDfMViewPager = (DfMViewPager) findViewById(R.id.mDfMViewPager);

        mLinearLayout_tongji = (LinearLayout) findViewById(R.id.mLinearLayout_tongji);
        mTextView_tzhi = (TextView) findViewById(R.id.mTextView_tzhi);

        mRadioGroup.setOnCheckedChangeListener(this);
        // Both listeners point at this fragment, so onPageSelected and onCheckedChanged share the
        // two-way tab and page sync.
        mDfMViewPager.setOnPageChangeListener(this);

        mLinearLayout_tongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.startActivity(getContext(), FrgWenzhenyonghuList.class, TitleAct.class);
            }
        });
        mTextView_tzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.startActivity(getContext(), FrgTongzhi.class, TitleAct.class);
            }
        });
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Maps the page index straight to the radio group's child at that index, so the group's
     * children must be exactly the tab buttons in page order. Removing the listener during check
     * keeps onCheckedChanged from setting the same page again.
     */
    @Override
    public void onPageSelected(int position) {
        mRadioGroup.setOnCheckedChangeListener(null);
        mRadioGroup.check(mRadioGroup.getChildAt(position).getId());
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Tab ids map to pages 0, 1 and 2; any other id leaves the pager alone. The page listener
        // is off during setCurrentItem, so onPageSelected does not re-check the group.
        switch (checkedId) {
            case R.id.mRadioButton_tzh:
                mDfMViewPager.setOnPageChangeListener(null);
                mDfMViewPager.setCurrentItem(0);
                mDfMViewPager.setOnPageChangeListener(this);
                break;
            case R.id.mRadioButton_tx:
                mDfMViewPager.setOnPageChangeListener(null);
                mDfMViewPager.setCurrentItem(1);
                mDfMViewPager.setOnPageChangeListener(this);
                break;
            case R.id.mRadioButton_bj:
                mDfMViewPager.setOnPageChangeListener(null);
                mDfMViewPager.setCurrentItem(2);
                mDfMViewPager.setOnPageChangeListener(this);
                break;
        }
    }

    /**
     * Reads the outer fragments list live, so getCount is 3 only after loaddata has run and 0
     * before.
     */
    public class MFragmentAdapter extends FragmentPagerAdapter {

        public MFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * The three pages differ only in the number passed to FrgExZhensuoliebiaoSon. The adapter uses
     * the child fragment manager, so the pages belong to this fragment.
     */
    public void loaddata() {
        fragments.add(new FrgExZhensuoliebiaoSon(1));
        fragments.add(new FrgExZhensuoliebiaoSon(2));
        fragments.add(new FrgExZhensuoliebiaoSon(3));
        mDfMViewPager.setAdapter(new MFragmentAdapter(getChildFragmentManager()));
    }
}
