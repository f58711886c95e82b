// Stand-in for a bitmap loader library's ImageDownloader: shows an image URL in an ImageView through com.lidroid.xutils.BitmapUtils.
package com.bitmap.loader;

import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class ImageDownloader {
    private final BitmapUtils loader;

    public ImageDownloader(Context context) {
        loader = new BitmapUtils(context);
    }

    public void configMemoryCache(boolean enabled) {
        loader.configMemoryCacheEnabled(enabled);
    }

    public void configDiskCache(boolean enabled) {
        loader.configDiskCacheEnabled(enabled);
    }

    public void display(ImageView view, String url) {
        loader.display(view, url);
    }

    public void a(ImageView view, String url) {
        loader.display(view, url);
    }
}
