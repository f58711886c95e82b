package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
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

    public CircleImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    // Clips the bitmap to a round shape, leaving a 6px margin
    public Bitmap makeCircular(Bitmap bitmap) {
        int measuredWidth = getMeasuredWidth() - 6;
        int measuredHeight = getMeasuredHeight() - 6;
        int i = measuredWidth < measuredHeight ? measuredWidth : measuredHeight;
        Bitmap createBitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        RectF rectF = new RectF(6.0f, 6.0f, (float) i, (float) i);
        canvas.drawRoundRect(rectF, (float) (i / 2), (float) (i / 2), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, rectF, paint);
        return createBitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int i = measuredWidth < measuredHeight ? measuredWidth / 2 : measuredHeight / 2;
        Drawable drawable = getDrawable();
        Messages.logInfo("getDrawable=" + drawable);
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable != null) {
            Bitmap.Config config;
            if (drawable.getOpacity() != -1) {
                config = Bitmap.Config.ARGB_8888;
            } else {
                config = Bitmap.Config.RGB_565;
            }
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, config);
            Canvas canvas2 = new Canvas(bitmap);
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas2);
        }
        if (bitmap == null) {
            return; // no image set: nothing to draw
        }
        Bitmap circularBitmap = makeCircular(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(-1140850689);
        canvas.drawCircle((float) (measuredWidth / 2), (float) (measuredHeight / 2), (float) i, paint);
        canvas.drawBitmap(circularBitmap, 0.0f, 0.0f, null);
    }
}
