/** Stand-in for the widget library's view pager: a plain support ViewPager usable from XML. */
package com.framewidget.newMenu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class DfMViewPager extends ViewPager {
    public DfMViewPager(Context context) {
        super(context);
    }

    public DfMViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
