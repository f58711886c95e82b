// Stand-in for an image loader library's ImageLoader: shows an image URL in an ImageView through com.lidroid.xutils.BitmapUtils.
package com.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.BitmapUtils;

public class ImageLoader {
    private final BitmapUtils loader;
    private final BitmapDisplayConfig config = new BitmapDisplayConfig();

    public ImageLoader(Context context) {
        loader = new BitmapUtils(context);
    }

    /** Fade each loaded image in. */
    public void setAnimate(boolean animate) {
        config.fadeIn = animate;
    }

    public void display(ImageView view, String url) {
        loader.display(view, url, config);
    }
}
