// Stand-in for the HTTP helper library's image loader (BitmapUtils): shows an image URL in an ImageView, loading it on
// a worker thread through a memory cache (configMemoryCacheEnabled) and a disk cache (configDiskCacheEnabled).
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.AsyncDrawable;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapUtils {
    private final File diskDir;
    private final LruCache<String, Bitmap> memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    private final BitmapDisplayConfig defaultConfig = new BitmapDisplayConfig();
    private volatile boolean memoryEnabled = true;
    private volatile boolean diskEnabled = true;
    private boolean paused;

    public BitmapUtils(Context context) {
        diskDir = new File(context.getCacheDir(), "images");
    }

    public void configMemoryCacheEnabled(boolean memoryCacheEnabled) {
        memoryEnabled = memoryCacheEnabled;
    }

    public void configDiskCacheEnabled(boolean diskCacheEnabled) {
        diskEnabled = diskCacheEnabled;
    }

    /** Fade each image that display(view, url) loads in. */
    public void setAnimate(boolean animate) {
        defaultConfig.fadeIn = animate;
    }

    public void display(ImageView view, String url) {
        display(view, url, defaultConfig);
    }

    public void display(final ImageView view, final String url, final BitmapDisplayConfig config) {
        Bitmap cached = memoryEnabled && url != null ? memory.get(url) : null;
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        final AsyncDrawable loading = new AsyncDrawable(config.getLoadingDrawable());
        view.setImageDrawable(loading);
        if (url == null || url.length() == 0) {
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        // Each display call starts its own thread, while the library's BitmapUtils runs loads on a
        // shared thread pool and cancels a view's earlier load.
        Thread worker = new Thread() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                if (bitmap == null) {
                    return; // a failed load leaves the placeholder
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (memoryEnabled) {
                            memory.put(url, bitmap);
                        }
                        // A recycled list row may meanwhile show another URL: only the request it still waits for lands.
                        if (view.getDrawable() == loading) {
                            view.setImageBitmap(bitmap);
                            if (config.fadeIn) {
                                AlphaAnimation fade = new AlphaAnimation(0f, 1f);
                                fade.setDuration(300);
                                view.startAnimation(fade);
                            }
                        }
                    }
                });
            }
        };
        worker.setDaemon(true);
        worker.start();
    }

    /** Holds off new loads while a list scrolls (see PauseOnScrollListener). */
    public synchronized void setPaused(boolean paused) {
        this.paused = paused;
        notifyAll();
    }

    private Bitmap load(String url) {
        try {
            synchronized (this) {
                while (paused) {
                    wait();
                }
            }
            File file = new File(diskDir, DigestUtils.md5Hex(url));
            byte[] bytes;
            if (diskEnabled && file.isFile()) {
                bytes = read(new FileInputStream(file));
            } else {
                bytes = read(new URL(url).openStream());
                if (diskEnabled && (diskDir.isDirectory() || diskDir.mkdirs())) {
                    OutputStream out = new FileOutputStream(file);
                    out.write(bytes);
                    out.close();
                }
            }
            // The image is decoded at full size, while the library samples it down to the maximum
            // size from its display config.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            Log.w("BitmapUtils", "image not loaded: " + url, e);
            return null;
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16 * 1024];
        try {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toByteArray();
    }
}
