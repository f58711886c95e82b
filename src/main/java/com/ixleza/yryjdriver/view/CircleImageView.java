/*
 * Draws its image as a disc. onDraw turns the current drawable into a bitmap, makeCircular masks
 * it to a round shape inside the view bounds, and the result is drawn over a filled circle. New
 * bitmaps are built on every draw.
 */
package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ixleza.yryjdriver.util.Messages;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    // Clips the bitmap to a round shape, leaving a 6px margin
    public Bitmap makeCircular(Bitmap bitmap) {
        // Worked case: a 106x106 view gives a 100x100 output and size 100, so the disc is drawn in
        // the rect 6..100 on both axes with corner radius 50.
        int measuredWidth = getMeasuredWidth() - 6;
        int measuredHeight = getMeasuredHeight() - 6;
        int size = measuredWidth < measuredHeight ? measuredWidth : measuredHeight;
        Bitmap output = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectF = new RectF(6.0f, 6.0f, size, size);
        canvas.drawRoundRect(rectF, size / 2, size / 2, paint);
        // SRC_IN keeps the bitmap only where the disc was already painted, so pixels outside it
        // stay transparent; the bitmap is scaled to fill rectF.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rectF, paint);
        return output;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Half the smaller measured side, e.g. 50 for a 120x100 view.
        int radius = measuredWidth < measuredHeight ? measuredWidth / 2 : measuredHeight / 2;
        Drawable drawable = getDrawable();
        Messages.logInfo("getDrawable=" + drawable);
        Bitmap bitmap = null;
        // A BitmapDrawable's bitmap is used directly; any other drawable is rendered into a new
        // bitmap of the measured size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            Bitmap.Config config;
            // Non-opaque drawables need an alpha channel (ARGB_8888); opaque ones use RGB_565,
            // which takes half the memory per pixel.
            if (drawable.getOpacity() != PixelFormat.OPAQUE) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                config = Bitmap.Config.RGB_565;
            }
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, config);
            Canvas drawableCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(drawableCanvas);
        }
        if (bitmap == null) {
            return; // no image set: nothing to draw
        }
        Bitmap circularBitmap = makeCircular(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-1140850689);
        // The filled circle is drawn first, centred in the view, so the masked image sits on top
        // of it.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, radius, paint);
        canvas.drawBitmap(circularBitmap, 0.0f, 0.0f, null);
    }
}
