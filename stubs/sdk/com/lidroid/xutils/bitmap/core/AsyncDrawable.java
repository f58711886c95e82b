// Stand-in for the HTTP helper library's loading drawable (AsyncDrawable): what BitmapUtils puts in an ImageView
// while its image loads; it draws the placeholder it wraps, if any.
package com.lidroid.xutils.bitmap.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AsyncDrawable extends Drawable {
    /**
     * Only the placeholder is held, while the library's AsyncDrawable also keeps a reference to
     * its load task, which BitmapUtils uses to cancel a stale load.
     */
    private final Drawable placeholder;

    public AsyncDrawable(Drawable placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void draw(Canvas canvas) {
        if (placeholder != null) {
            placeholder.setBounds(getBounds());
            placeholder.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (placeholder != null) {
            placeholder.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        if (placeholder != null) {
            placeholder.setColorFilter(filter);
        }
    }

    @Override
    public int getOpacity() {
        return placeholder == null ? PixelFormat.TRANSPARENT : placeholder.getOpacity();
    }

    @Override
    public int getIntrinsicWidth() {
        return placeholder == null ? -1 : placeholder.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return placeholder == null ? -1 : placeholder.getIntrinsicHeight();
    }
}
