/*
 * A ViewPager whose swipe paging can be switched off; it starts off, leaving setCurrentItem as the
 * only way to change pages until setScroll(false) is called.
 */
package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanNotScrollViewPager extends ViewPager {
    /**
     * true blocks swipes, and setScroll stores its argument here unchanged, so passing true
     * disables scrolling.
     */
    private boolean noScroll = true;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning false here and from onTouchEvent lets children still receive touches while the
        // pager itself never drags.
        if (this.noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.noScroll) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    public void setScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}
