/** Stand-in for the outside framework's NoTitleAct: TitleAct without the title bar (hosts the fragment named by "className"). */
package com.mdx.framework.activity;

public class NoTitleAct extends TitleAct {
    @Override
    protected boolean hasTitle() {
        return false;
    }
}
