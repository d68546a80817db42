/*
 * A ViewPager that, while scrollAble is false, neither intercepts nor handles touches.
 */
package com.daltetia.exzxysh.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; setCurrentItem still works.
 */
public class MViewPager extends ViewPager {
    private boolean scrollAble = true;

    public MViewPager(Context context) {
        super(context);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With swiping off, the pager returns false here, so touch events go on to its children.
        return scrollAble && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollAble && super.onTouchEvent(ev);
    }
}
