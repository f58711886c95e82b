/*
 * Draws the overlay above the camera preview around the framing rect from CameraManager: a
 * translucent mask outside it, a white border, colored corner marks and a scan-line bitmap that
 * steps down 5px per frame. setCameraManager must run before the first draw. Each animated frame
 * schedules the next redraw after 30ms, so the animation keeps itself going. While resultBitmap is
 * set, a darker mask and that bitmap replace the animation and no redraw is scheduled.
 */
package com.ixleza.yryjdriver.util.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.zxing.camera.CameraManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the scanning line
 * animation.
 * 
 */
public final class ViewfinderView extends View {
	
	private CameraManager cameraManager;

	private final int maskColor;
	private final int resultMaskColor;
	private Bitmap resultBitmap;
	private final int resultPointColor;
	private Collection<ResultPoint> possibleResultPoints; // 可能的结果响应点

	private Collection<ResultPoint> lastPossibleResultPoints; // 最后可能的结果响应点

	/**
	 * Set on the first draw that has a non-null frame; scanLineY then starts at frame.top and is
	 * not reset if the frame later changes.
	 */
	boolean initialized;
	private Paint paint;
	
	/**
	 * Corner mark length in pixels: 20dp scaled by density, e.g. 40px at density 2.0.
	 */
	private int cornerLength;
	private int frameBottom;
	private int scanLineY;
	/**
	 * Static, so every instance shares it and each constructor overwrites it with its own
	 * context's density.
	 */
	private static float density;

	public ViewfinderView(Context context) {
		this(context, null);
	}
	
	// This constructor is used when the class is built from an XML resource.
	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		maskColor = 0x60000000;
		resultMaskColor = 0xB0000000;
		resultPointColor = 0xC0FFFF00;
		possibleResultPoints = new ArrayList<ResultPoint>(5);
		lastPossibleResultPoints = null;
		
		density = context.getResources().getDisplayMetrics().density;
		
		cornerLength = (int) (20.0f * density);
	}

	/**
	 * 清空结果bitmap
	 */
	public void drawViewfinder() {
		// The field is cleared before recycling, so a redraw never reaches a recycled bitmap.
		Bitmap tempBitmap = resultBitmap;
		resultBitmap = null;
		if (tempBitmap != null) {
			tempBitmap.recycle();
		}
		invalidate();
	}

	/**
	 * 添加可能的结果点
	 * 
	 * @param resPoint
	 */
	public void addPossibleResultPoint(ResultPoint resPoint) {
		// Points accumulate here until the next animated frame swaps in a fresh list.
		possibleResultPoints.add(resPoint);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {

		// Throws if setCameraManager was never called.
		Rect frame = cameraManager.getFramingRect();

		// With no frame, nothing is drawn and no redraw is scheduled, so drawing resumes only when
		// something else invalidates the view.
		if (frame == null) {
			return;
		}

		if (!initialized) {
			initialized = true;
			scanLineY = frame.top;
			frameBottom = frame.bottom;
		}

		int width = canvas.getWidth();
		int height = canvas.getHeight();

		// Draw the exterior (i.e. outside the framing rect) darkened
		paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
		// Four bands cover everything outside the frame: a full-width top band, left and right
		// strips at frame height, and a full-width bottom band; the +1 offsets count frame.right
		// and frame.bottom as inside the frame.
		canvas.drawRect(0, 0, width, frame.top, paint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
		canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1,
				paint);
		canvas.drawRect(0, frame.bottom + 1, width, height, paint);

		if (resultBitmap != null) {
			// Draw the opaque result bitmap over the scanning rectangle
			paint.setAlpha(255);
			canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
		} else {

			// The border is four 2px-thick white bars along the frame edges.
			paint.setColor(Color.WHITE);
			// 绘制扫描框
			canvas.drawRect(frame.left, frame.top, frame.right + 1, frame.top + 2,
					paint);
			canvas.drawRect(frame.left, frame.top + 2, frame.left + 2, frame.bottom - 1,
					paint);
			canvas.drawRect(frame.right - 1, frame.top, frame.right + 1, frame.bottom - 1,
					paint);
			canvas.drawRect(frame.left, frame.bottom - 1, frame.right + 1, frame.bottom + 1,
					paint);
			// 绘制四角
			paint.setColor(0xFF0EC3FF);
			paint.setAntiAlias(true);

			// Each corner is an L of two bars that start 8px (10 - 2) outside the frame and reach
			// cornerLength - 8 pixels along it; e.g. with left 100, top 200 and cornerLength 40,
			// the top-left horizontal bar spans x 92..132 and y 192..202.
			canvas.drawRect(frame.left - 10 + 2, frame.top - 10 + 2, frame.left
					+ cornerLength - 10 + 2, frame.top + 2, paint);
			canvas.drawRect(frame.left - 10 + 2, frame.top - 10 + 2, frame.left + 2,
					frame.top + cornerLength - 10 + 2, paint);

			canvas.drawRect(frame.right - cornerLength + 10 - 2, frame.top - 10 + 2,
					frame.right + 10 - 2, frame.top + 2, paint);
			canvas.drawRect(frame.right - 2, frame.top - 10 + 2, frame.right + 10 - 2,
					frame.top + cornerLength - 10 + 2, paint);

			canvas.drawRect(frame.left - 10 + 2, frame.bottom - 2, frame.left
					+ cornerLength - 10 + 2, frame.bottom + 10 - 2, paint);
			canvas.drawRect(frame.left - 10 + 2, frame.bottom - cornerLength + 10 - 2,
					frame.left + 2, frame.bottom + 10 - 2, paint);

			canvas.drawRect(frame.right - cornerLength + 10 - 2, frame.bottom - 2,
					frame.right + 10 - 2, frame.bottom + 10 - 2, paint);
			canvas.drawRect(frame.right - 2, frame.bottom - cornerLength + 10 - 2,
					frame.right + 10 - 2, frame.bottom + 10 - 2, paint);			
			
			// 绘制移动的线
			scanLineY += 5;
			// At 5px per 30ms frame, a 400px-tall frame takes 80 frames, about 2.4s plus drawing
			// time, to sweep before wrapping to frame.top.
			if (scanLineY >= frame.bottom)
				scanLineY = frame.top;
			Rect destRc = new Rect();
			destRc.left = frame.left;
			destRc.right = frame.right;
			destRc.top = scanLineY;
			// The line bitmap is stretched to the frame width and an 18px height; the null source
			// rect means the whole bitmap is used.
			destRc.bottom = scanLineY + 18;
			canvas.drawBitmap(
					((BitmapDrawable) (getResources().getDrawable(R.drawable.smartbox_scan_line)))
							.getBitmap(), null, destRc, paint);
			
			// 取走已收到的可能结果点，集合不再无限增长
			if (!possibleResultPoints.isEmpty()) {
				lastPossibleResultPoints = possibleResultPoints;
				possibleResultPoints = new ArrayList<ResultPoint>(5);
			}

			// 30毫秒后重绘扫描框区域
			postInvalidateDelayed(30, frame.left, frame.top, frame.right, frame.bottom);
		}
	}

	public void setCameraManager(CameraManager cameraManager) {
		this.cameraManager = cameraManager;
	}

}
