/** Stand-in for the outside framework's IndexAct: TitleAct without the title bar (hosts the fragment named by "className"). */
package com.mdx.framework.activity;

public class IndexAct extends TitleAct {
    @Override
    protected boolean hasTitle() {
        return false;
    }
}
