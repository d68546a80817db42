/**
 * Stand-in for the outside framework's MFragment: a support Fragment whose create(Bundle) runs once, from the first
 * onCreateView, and sets the content view; registered in Frame.HANDLES under its id.
 */
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.ActionBar;

public abstract class MFragment extends Fragment {
    /** Shows a progress dialog while this fragment's requests run. */
    public boolean LoadingShow;
    private boolean created;
    private View content;
    private LayoutInflater inflater;
    private ViewGroup container;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Frame.HANDLES.add(this, getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!created) {
            created = true;
            this.inflater = inflater;
            this.container = container;
            create(savedInstanceState);
        } else if (content != null && content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        return content;
    }

    protected abstract void create(Bundle savedInstanceState);

    public void setContentView(int layout) {
        content = inflater.inflate(layout, container, false);
    }

    public void setContentView(View view) {
        content = view;
    }

    public View findViewById(int id) {
        return content.findViewById(id);
    }

    /** The id that Frame.HANDLES.sentAll/close address. */
    public void setId(String id) {
        Frame.HANDLES.add(this, id);
    }

    /** A message from Frame.HANDLES.sentAll. */
    public void disposeMsg(int what, Object obj) {
    }

    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    /** Called by TitleAct after create has run, with its (empty) title bar. */
    public void setActionBar(ActionBar actionBar, Context context) {
    }

    @Override
    public void onDestroy() {
        Frame.HANDLES.remove(this);
        super.onDestroy();
    }
}
