package com.ixleza.yryjdriver.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

	/**
	 * PNG is lossless, so quality 100 has no effect. With recycle true, callers must not use the
	 * bitmap afterwards.
	 */
	public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
		if (recycle) bitmap.recycle();

		byte[] result = png.toByteArray();
		try {
			png.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Draws a view that is not on screen (e.g. just inflated) at its own size, so it can serve as
	 * a map marker icon.
	 */
	public static Bitmap viewToBitmap(View view) {
		int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(unspecified, unspecified);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
