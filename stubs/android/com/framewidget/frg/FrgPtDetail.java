/** Stand-in for the widget library's web page screen: a title bar (extra "title", with back) over a WebView loading extra "url". */
package com.framewidget.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.framewidget.view.Headlayout;
import com.mdx.framework.activity.MFragment;

public class FrgPtDetail extends MFragment {
    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        Headlayout head = new Headlayout(getActivity());
        head.setGoBack(getActivity());
        head.setTitle(getActivity().getIntent().getStringExtra("title"));
        root.addView(head, new LinearLayout.LayoutParams(-1, -2));
        WebView web = new WebView(getActivity());
        web.setWebViewClient(new WebViewClient());
        root.addView(web, new LinearLayout.LayoutParams(-1, 0, 1));
        web.loadUrl(getActivity().getIntent().getStringExtra("url"));
        setContentView(root);
    }
}
