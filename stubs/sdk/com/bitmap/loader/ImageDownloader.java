// Stand-in for a bitmap loader library's ImageDownloader: shows an image URL in an ImageView through com.b.a.a_2.
package com.bitmap.loader;

import android.content.Context;
import android.widget.ImageView;

import com.b.a.a_2;

public class ImageDownloader {
    private final a_2 loader;

    public ImageDownloader(Context context) {
        loader = new a_2(context);
    }

    public void configMemoryCache(boolean enabled) {
        loader.a(enabled);
    }

    public void configDiskCache(boolean enabled) {
        loader.b(enabled);
    }

    public void display(ImageView view, String url) {
        loader.a(view, url);
    }

    public void a(ImageView view, String url) {
        loader.a(view, url);
    }
}
