package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CanNotScrollViewPager extends ViewPager {
    private boolean scrollable = true;

    public CanNotScrollViewPager(Context context) {
        super(context);
    }

    public CanNotScrollViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setCurrentItem(int i, boolean z) {
        super.setCurrentItem(i, z);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.scrollable) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (this.scrollable) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public void scrollTo(int i, int i2) {
        super.scrollTo(i, i2);
    }

    @Override
    public void setCurrentItem(int i) {
        super.setCurrentItem(i);
    }

    public void setScroll(boolean z) {
        this.scrollable = z;
    }
}
