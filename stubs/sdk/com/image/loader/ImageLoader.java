// Stand-in for an image loader library's ImageLoader: shows an image URL in an ImageView through com.b.a.a_2.
package com.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.a.c_2;
import com.b.a.a_2;

public class ImageLoader {
    private final a_2 loader;
    private final c_2 config = new c_2();

    public ImageLoader(Context context) {
        loader = new a_2(context);
    }

    /** Fade each loaded image in. */
    public void setAnimate(boolean animate) {
        config.fadeIn = animate;
    }

    public void display(ImageView view, String url) {
        loader.a(view, url, config);
    }
}
