/*
 * Owns at most one Camera between openDriver and closeDriver. Opening does nothing while a camera
 * is held. Closing clears the one-shot callback, stops the preview and releases the camera, so a
 * later open starts fresh. The framing square is computed once from the display metrics and then
 * cached, and requestPreviewFrame does nothing while no camera is open.
 */
package com.ixleza.yryjdriver.util.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Opens the back camera into the scan surface and hands single preview frames to the decoder.
 */
public final class CameraManager {

	private final Context context;
	private Camera camera;
	private Rect framingRect;

	public CameraManager(Context context) {
		this.context = context;
	}

	public void openDriver(SurfaceHolder holder) throws IOException {
		if (camera == null) {
			camera = Camera.open();
			// Camera.open gives null on a device without a back camera.
			if (camera == null) {
				throw new IOException("no camera");
			}
			Camera.Parameters parameters = camera.getParameters();
			// Continuous picture focus is used only when the device lists it; otherwise the
			// default mode stays and the parameters are not written back.
			if (parameters.getSupportedFocusModes() != null && parameters.getSupportedFocusModes()
					.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			camera.setPreviewDisplay(holder);
			// The screen is held in portrait while the sensor is landscape.
			camera.setDisplayOrientation(90);
			camera.startPreview();
		}
	}

	public void closeDriver() {
		if (camera != null) {
			// The callback is cleared before stopping, so no frame reaches the decoder after
			// release.
			camera.setOneShotPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * The square in the middle of the screen that the viewfinder draws.
	 */
	public Rect getFramingRect() {
		// Cached after first use, so a later change in display size does not recompute it.
		if (framingRect == null) {
			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// Example: a 480x800 screen gives side 480*5/8 = 300, left (480-300)/2 = 90 and top
			// (800-300)/2 = 250, so the rect runs from 90,250 to 390,550.
			int side = Math.min(metrics.widthPixels, metrics.heightPixels) * 5 / 8;
			int left = (metrics.widthPixels - side) / 2;
			int top = (metrics.heightPixels - side) / 2;
			framingRect = new Rect(left, top, left + side, top + side);
		}
		return framingRect;
	}

	/**
	 * The next preview frame goes to the callback, once.
	 */
	public void requestPreviewFrame(Camera.PreviewCallback callback) {
		if (camera != null) {
			camera.setOneShotPreviewCallback(callback);
		}
	}
}
