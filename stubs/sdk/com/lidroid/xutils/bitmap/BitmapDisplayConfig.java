// Stand-in for the HTTP helper library's display options (BitmapDisplayConfig): the placeholder shown while loading.
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

public class BitmapDisplayConfig {
    private Drawable loading;
    /** Fade the loaded image in (BitmapUtils.setAnimate). */
    public boolean fadeIn;

    public void setLoadingDrawable(Drawable loading) {
        this.loading = loading;
    }

    public Drawable getLoadingDrawable() {
        return loading;
    }
}
