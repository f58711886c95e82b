// Stand-in for the Baidu navigation SDK's base of guidance subviews.
package com.baidu.navisdk.ui.routeguide.subview;

public abstract class AbstractSubview {

    SubviewListener listener;

    // Subclasses show and hide their own controls; the base has nothing more to do.
    protected void show() {
    }

    protected void hide() {
    }

    /** Shows or hides the subview, as the guidance does when it starts. */
    public void setVisible(boolean visible) {
        if (visible) {
            show();
        } else {
            hide();
        }
    }
}
