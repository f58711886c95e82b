/*
 * Runs the scan loop. The camera hands one preview frame to onPreviewFrame, which passes it to a
 * DecodeHandler on a private decode thread. decode posts success or failure back to this handler's
 * thread: a failure asks for the next frame, and a success stops the loop and gives the result to
 * the activity. The running flag is shared by both sides, and once cleared it ends the loop for
 * good.
 */
package com.ixleza.yryjdriver.util.zxing.decoding;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixleza.yryjdriver.activity.CaptureActivity;
import com.ixleza.yryjdriver.util.zxing.view.ViewfinderPointListener;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Asks the camera for preview frames one at a time and decodes each on a decode thread, until
 * one holds a code; that result goes to the activity.
 */
public final class CaptureHandler extends Handler implements Camera.PreviewCallback {

	private static final int DECODE_SUCCEEDED = 1;
	private static final int DECODE_FAILED = 2;

	private final CaptureActivity activity;
	/**
	 * One reader serves every frame; only the decode thread uses it, and it is reset after each
	 * attempt.
	 */
	private final MultiFormatReader reader = new MultiFormatReader();
	private final HandlerThread decodeThread = new HandlerThread("decode");
	private final Handler decodeHandler;
	/**
	 * Only ever turned false, so a handler serves a single scan and a new one is needed to scan
	 * again.
	 */
	private boolean running = true;

	public CaptureHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats,
			String characterSet) {
		this.activity = activity;
		// No formats given means every format the reader knows.
		Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
		if (decodeFormats != null && !decodeFormats.isEmpty()) {
			hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
		}
		if (characterSet != null) {
			hints.put(DecodeHintType.CHARACTER_SET, characterSet);
		}
		// zxing reports each result point it finds while decoding to this callback, which is given
		// the viewfinder view.
		hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
				new ViewfinderPointListener(activity.getViewfinderView()));
		reader.setHints(hints);
		// The thread must be started before its looper is read, because getLooper gives null for a
		// thread that has not started.
		decodeThread.start();
		decodeHandler = new DecodeHandler(this, decodeThread.getLooper());
		// The first frame is requested only after decodeHandler exists, so onPreviewFrame always
		// has somewhere to send it.
		restartPreviewAndDecode();
	}

	private void restartPreviewAndDecode() {
		activity.getCameraManager().requestPreviewFrame(this);
		activity.drawViewfinder();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (running) {
			Camera.Size size = camera.getParameters().getPreviewSize();
			// Width and height travel in arg1 and arg2 and the bytes in obj; the what value 0 is
			// never checked, because DecodeHandler decodes every message.
			decodeHandler.obtainMessage(0, size.width, size.height, data).sendToTarget();
		}
	}

	/**
	 * Called on the decode thread with an NV21 preview frame.
	 */
	void decode(byte[] data, int width, int height) {
		// The crop is the whole frame, from 0,0 at full width and height, not just the framing
		// rect; the final false means no horizontal flip.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
				width, height, false);
		try {
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			// Posting through this handler moves the result back to the thread that created it.
			obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
		} catch (ReaderException e) {
			sendEmptyMessage(DECODE_FAILED);
		} finally {
			// Reset in finally so nothing from one frame carries into the next, whether the frame
			// decoded or not.
			reader.reset();
		}
	}

	@Override
	public void handleMessage(Message msg) {
		if (!running) {
			return;
		}
		if (msg.what == DECODE_SUCCEEDED) {
			// Cleared first so a late result queued behind this one is ignored by the check above.
			running = false;
			activity.handleDecode((Result) msg.obj, null);
		} else if (msg.what == DECODE_FAILED) {
			// A failed frame asks for exactly one more, which keeps one frame in flight at a time.
			activity.getCameraManager().requestPreviewFrame(this);
		}
	}

	/**
	 * Stops decoding before the camera is closed; a frame still in flight is dropped.
	 */
	public void quitSynchronously() {
		running = false;
		decodeThread.quit();
		try {
			// Waits at most 500 ms; a frame still decoding may post afterwards, and running being
			// false drops that post.
			decodeThread.join(500L);
		} catch (InterruptedException e) {
			// Going on without the decode thread is fine: its results are ignored now.
		}
		// Posts already queued from the decode thread are removed.
		removeMessages(DECODE_SUCCEEDED);
		removeMessages(DECODE_FAILED);
	}
}
