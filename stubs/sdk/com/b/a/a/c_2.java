// Stand-in for the HTTP helper library's display options (BitmapDisplayConfig): the placeholder shown while loading.
package com.b.a.a;

import android.graphics.drawable.Drawable;

public class c_2 {
    private Drawable loading;
    /** Fade the loaded image in (com.image.loader.ImageLoader.setAnimate). */
    public boolean fadeIn;

    public void a(Drawable loading) {
        this.loading = loading;
    }

    public Drawable a() {
        return loading;
    }
}
