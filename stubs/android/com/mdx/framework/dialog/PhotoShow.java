/** Stand-in for the outside framework's PhotoShow: a full-screen dialog paging through comma-separated images, opened at one. */
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;

import java.util.Arrays;

public class PhotoShow extends Dialog {
    public PhotoShow(final Context context, String imgs, String current) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final String[] ids = imgs == null ? new String[0] : imgs.split(",");
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return ids.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                MImageView v = new MImageView(context);
                v.setObj(ids[position]);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) {
                container.removeView((View) o);
            }
        });
        pager.setCurrentItem(Math.max(0, Arrays.asList(ids).indexOf(current)));
        setContentView(pager);
    }
}
