/*
 * Tests activating a smart box for the car with plate 苏A12345, and showing its status. Activation
 * is tried with a typed code and password, with a QR code fed to the capture screen as a camera
 * frame, and again after an offline attempt. It is also started from the car page, which instead
 * shows the status when the car already has a box. setUp starts the backend, logs the driver in
 * and keeps the backend's record for that car. Assertions read that record to see whether the
 * server stored the box id. The helpers open the activation screen, open the car page once it has
 * loaded, wait for the success dialog, and render an NV21 frame holding a QR code.
 */
package com.ixleza.yryjdriver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.TestBackend;
import com.ixleza.yryjdriver.TestDriver;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.view.MyListView;

import backend.Backend;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SmartBoxTest {

	/**
	 * Backend of the running test, replaced in setUp before every test.
	 */
	private Backend b;
	/**
	 * The car node inside the backend's car list; assertions read it after each action, so they
	 * see what the server wrote into it.
	 */
	private JsonNode car;

	@Before
	public void setUp() {
		b = TestBackend.start();
		TestDriver.logIn();
		car = Backend.find(b.list("cars"), "plate", "苏A12345");
	}

	@Test
	public void activatesByCodeFromTheCarPage() throws Exception {
		MyCarActivity page = carPage();
		page.findViewById(R.id.mycar_smart_box).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals("苏A12345", next.getStringExtra("plate"));
		ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class, next).setup().get();
		activate.codeInput.setText("96810001");
		activate.pwdInput.setText("0000");
		activate.okButton.performClick();
		// A wrong password must give the error toast and leave the car's smartBoxId empty.
		TestBackend.waitFor(() -> "激活码或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", car.get("smartBoxId").asText());

		// The retry uses the same screen, showing that it stays usable after a rejected attempt.
		activate.pwdInput.setText("8888");
		activate.okButton.performClick();
		AlertDialog dialog = activated();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestBackend.waitFor(activate::isFinishing);
	}

	@Test
	public void activatesWithAScannedCode() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class);
		intent.putExtra("plate", "苏A12345");
		ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class, intent).setup().get();
		activate.findViewById(R.id.activate_to_scan).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(activate).getNextStartedActivityForResult();
		// The scan is started for a result with request code 5; its result is delivered back with
		// this same intent further down.
		assertEquals(5, scan.requestCode);
		// The host knows the beep asset as playable media.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		// The host reports the preview surface; the camera opens on it and sends a frame.
		SurfaceView surface = capture.findViewById(R.id.scan_surface_view);
		// The fake holder does not report the surface by itself, so every registered callback is
		// called with the surface's holder, as the platform would do.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(surface.getHolder());
		}
		// The camera is private to the camera manager, so it is read by reflection under the field
		// name "camera".
		Camera camera = ReflectionHelpers.getField(capture.getCameraManager(), "camera");
		// The frame is sized to the preview size the camera reports, so the decoder reads it with
		// the dimensions it expects; the text joins code 96810001 and password 8888 with a dash.
		shadowOf(camera).invokePreviewCallback(frame("golo96810001-8888", camera.getParameters().getPreviewSize()));
		TestBackend.waitFor(capture::isFinishing);
		// The capture screen's result intent is handed to the activation screen by hand, because
		// Robolectric does not route results between the two activities.
		shadowOf(activate).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
		activated();
	}

	@Test
	public void afterANetworkErrorTheBoxIsActivatedWithAPasswordOfSigns() throws Exception {
		((ObjectNode) Backend.find(b.list("smartBoxes"), "id", "96810001")).put("password", "8\"8\\8");
		final ActivateActivity activate = open();
		activate.codeInput.setText("96810001");
		activate.pwdInput.setText("8\"8\\8");
		// Inside offline the backend cannot be reached, so the first attempt must end in the
		// network-error toast.
		TestBackend.offline(() -> {
			activate.okButton.performClick();
			TestBackend.waitFor(() -> "网络错误或连接失败".equals(ShadowToast.getTextOfLatestToast()));
			return null;
		});
		// After the failure the OK button must be enabled again, or the retry below could not be
		// made.
		assertTrue(activate.okButton.isEnabled());
		activate.okButton.performClick();
		activated();
	}

	@Test
	public void aScanWithoutTheDashIsIgnored() throws Exception {
		ActivateActivity activate = open();
		activate.findViewById(R.id.activate_to_scan).performClick();
		ShadowActivity.IntentForResult scan = shadowOf(activate).getNextStartedActivityForResult();
		// A result with no dash gives no code and password pair, so it must be ignored and the OK
		// button left enabled.
		shadowOf(activate).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "golo96810001"));
		assertTrue(activate.okButton.isEnabled());
	}

	@Test
	public void showsTheBoxStatusFromTheCarPage() throws Exception {
		((ObjectNode) car).put("smartBoxId", "96810001");
		MyCarActivity page = carPage();
		page.findViewById(R.id.mycar_smart_box).performClick();
		// The status screen is started only after an asynchronous step, so the test peeks until an
		// intent is queued, then takes it.
		TestBackend.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		SmartBoxStatusActivity status = Robolectric
				.buildActivity(SmartBoxStatusActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
		assertEquals("86", ((TextView) status.findViewById(R.id.status_score)).getText().toString());
		assertEquals("车况良好，电瓶电压偏低，建议检查",
				((TextView) status.findViewById(R.id.status_description)).getText().toString());
		MyListView list = status.findViewById(R.id.car_check_list);
		// Three check rows are expected; the third row is battery voltage, with its value and
		// verdict separated by two spaces.
		assertEquals(3, list.getChildCount());
		View row = list.getChildAt(2);
		assertEquals("电瓶电压", ((TextView) row.findViewById(R.id.cheklist_name)).getText().toString());
		assertEquals("11.9V  偏低", ((TextView) row.findViewById(R.id.cheklist_values)).getText().toString());
	}

	/** The activation screen as the car page opens it. */
	private static ActivateActivity open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateActivity.class);
		intent.putExtra("plate", "苏A12345");
		return Robolectric.buildActivity(ActivateActivity.class, intent).setup().get();
	}

	/** The car page as a row of the car list opens it (CarClickListener), once it has read the car from the server. */
	private MyCarActivity carPage() throws Exception {
		// Only the plate is set; the page fills in the rest from the server, which is why the
		// helper waits for the plate view.
		MyCar mine = new MyCar();
		mine.setPlate("苏A12345");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class);
		intent.putExtra("car", mine);
		MyCarActivity page = Robolectric.buildActivity(MyCarActivity.class, intent).setup().get();
		TestBackend.waitFor(() -> "苏A12345".equals(page.plateView.getText().toString()));
		return page;
	}

	private AlertDialog activated() throws Exception {
		// Activation completes off the main thread, so the helper polls for the dialog before
		// checking its text and the stored box id.
		TestBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("恭喜您已成功激活小易盒子", shadowOf(dialog).getMessage().toString());
		assertEquals("96810001", car.get("smartBoxId").asText());
		return dialog;
	}

	/** An NV21 preview frame of the camera's size, white, with the QR code of the text in its middle. */
	private static byte[] frame(String text, Camera.Size size) throws Exception {
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		// NV21 holds a full-size luminance plane followed by a half-size interleaved chroma plane,
		// so it needs width × height × 3 / 2 bytes; a 640×480 preview takes 307200 + 153600 =
		// 460800.
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		// 128 is the neutral chroma value, so the picture has no colour; the luminance bytes are
		// overwritten below.
		Arrays.fill(nv21, (byte) 128);
		// The 300×300 code is centred in the frame; for a 640×480 preview, left is 170 and top is
		// 90.
		int left = (size.width - 300) / 2, top = (size.height - 300) / 2;
		for (int y = 0; y < size.height; y++) {
			for (int x = 0; x < size.width; x++) {
				// A pixel is dark only inside the code's square and only where the matrix bit at
				// the offset position is set.
				boolean dark = x >= left && x < left + 300 && y >= top && y < top + 300 && qr.get(x - left, y - top);
				// Only the first width × height bytes, the luminance plane, are written: 0 for
				// black and 255 for white.
				nv21[y * size.width + x] = (byte) (dark ? 0 : 255);
			}
		}
		return nv21;
	}
}
