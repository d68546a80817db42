/** Stand-in for the outside framework's MActivity: a support FragmentActivity without a window title, registered in Frame.HANDLES. */
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.mdx.framework.Frame;

public abstract class MActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (Frame.getContext() == null) Frame.init(this);
        Frame.HANDLES.add(this, getClass().getSimpleName());
        create(savedInstanceState);
    }

    protected abstract void create(Bundle savedInstanceState);

    /** A message from Frame.HANDLES.sentAll. */
    public void disposeMsg(int what, Object obj) {
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        Frame.HANDLES.remove(this);
        super.onDestroy();
    }
}
