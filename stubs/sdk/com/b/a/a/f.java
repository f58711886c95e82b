// Stand-in for the HTTP helper library's list scroll listener (PauseOnScrollListener): holds off image loads while the
// list is dragged or flung, as its two switches say.
package com.b.a.a;

import android.widget.AbsListView;

import com.b.a.a_2;

public class f implements AbsListView.OnScrollListener {
    private final a_2 loader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public f(a_2 loader, boolean pauseOnScroll, boolean pauseOnFling) {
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
