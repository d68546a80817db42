/** Stand-in for the outside framework's ActionBar: the title bar container that TitleAct hands to its fragment. */
package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ActionBar extends FrameLayout {
    public ActionBar(Context context) {
        super(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
