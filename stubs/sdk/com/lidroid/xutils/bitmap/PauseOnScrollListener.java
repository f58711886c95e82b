// Stand-in for the HTTP helper library's list scroll listener (PauseOnScrollListener): holds off image loads while the
// list is dragged or flung, as its two switches say.
package com.lidroid.xutils.bitmap;

import android.widget.AbsListView;

import com.lidroid.xutils.BitmapUtils;

public class PauseOnScrollListener implements AbsListView.OnScrollListener {
    private final BitmapUtils loader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public PauseOnScrollListener(BitmapUtils loader, boolean pauseOnScroll, boolean pauseOnFling) {
        this.loader = loader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        loader.setPaused(state == SCROLL_STATE_TOUCH_SCROLL ? pauseOnScroll : state == SCROLL_STATE_FLING && pauseOnFling);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
    }
}
