package com.ixleza.yryjdriver.util;

import android.graphics.Bitmap;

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
}
