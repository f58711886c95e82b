/*
 * Runs a camera barcode scanner and hands the decoded text back to the activity that started it.
 * On each resume it forces portrait, creates a new CameraManager, and either opens the camera at
 * once or waits for surfaceCreated. Opening the camera creates a CaptureHandler, which does the
 * decoding and calls handleDecode. That call beeps and vibrates, then finishes with RESULT_OK.
 * onPause stops the handler before closing the camera driver, and onDestroy shuts the inactivity
 * timer and frees the beep player.
 */
package com.ixleza.yryjdriver.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.zxing.camera.CameraManager;
import com.ixleza.yryjdriver.util.zxing.decoding.CaptureHandler;
import com.ixleza.yryjdriver.util.zxing.decoding.InactivityTimer;
import com.ixleza.yryjdriver.util.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Vector;

/**
 * Opens the camera to scan a code and returns the decoded text to the caller
 * as the "result" extra.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    /**
     * Created in initCamera once the camera is open and cleared in onPause, so a null value means
     * no decoding is running.
     */
    private CaptureHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * Records whether the preview surface exists, so onResume knows whether to open the camera now
     * or wait for surfaceCreated.
     */
    private boolean hasSurface;
    /**
     * This and characterSet are reset to null on each resume and passed as null to CaptureHandler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Created in onCreate, notified on every decode, and shut down in onDestroy.
     */
    private InactivityTimer inactivityTimer;
    /**
     * Created lazily in initBeepSound. It stays null when the beep is off or the sound asset fails
     * to load.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set in onResume from the ringer mode; true only when the ringer is in normal mode.
     */
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Replaced with a new instance on every resume, so the viewfinder must be pointed at the new
     * one each time.
     */
    CameraManager cameraManager;
    private RelativeLayout backButton;
    private SurfaceView surfaceView;

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_capture);
        surfaceView = (SurfaceView) findViewById(R.id.scan_surface_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.scan_viewfinder_view);
        backButton = (RelativeLayout) findViewById(R.id.scan_back);
        backButton.setOnClickListener(new CaptureCloseListener(this));

        // The screen stays on for as long as this activity's window is visible, so it does not
        // sleep while scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Back ends the scan with RESULT_CANCELED. Focus and camera keys are consumed and do nothing.
     * All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResult(Activity.RESULT_CANCELED);
                finish();
                return true;
            case KeyEvent.KEYCODE_FOCUS:
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The decode handler is stopped synchronously before the camera closes, so decoding does not
     * keep using a camera that has been released.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Orientation is forced to portrait before the camera is set up.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // If the surface survived the pause, surfaceCreated will not be called again, so the
        // camera is opened here.
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still
            // exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is turned off when the ringer is silent or set to vibrate. Vibration is still
        // enabled below.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // This must follow the playBeep decision above, because initBeepSound creates the player
        // only when playBeep is true.
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps the camera from being opened twice when both onResume and this callback
        // see a live surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With the flag cleared, the next onResume installs the callback and waits for a new
        // surface.
        hasSurface = false;
    }

    /**
     * If the camera fails to open, the method returns without creating a handler, so no decoding
     * starts and the screen just shows the viewfinder.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            cameraManager.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        // An existing handler is kept, so a second call does not start a second decoder.
        if (handler == null) {
            handler = new CaptureHandler(this, decodeFormats, characterSet);
        }
    }

    /**
     * Called with a decode result; it records activity, gives feedback, then closes this screen
     * with the result.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        returnResult(result, barcode);
    }

    /**
     * Only the decoded text is put into the reply intent, under the "result" key.
     */
    private void returnResult(Result result, Bitmap barcode) {
        Intent intent = new Intent();
        intent.putExtra("result", result.getText());
        setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Volume keys on this screen control the music stream, the same stream the beep plays
            // on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            try {
                AssetFileDescriptor file = getAssets().openFd("qrbeep.ogg");
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed once setDataSource has read its offset and length.
                file.close();
                // Both channels play the beep at 10% volume.
                mediaPlayer.setVolume(0.10f, 0.10f);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // On load failure the player is dropped, so playBeepAndVibrate skips the sound.
                mediaPlayer = null;
            }
        }
    }

    /**
     * Each successful scan vibrates for 200 milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Field initializers run when the activity is constructed, before onResume calls
     * initBeepSound, so this listener is already set when the player is created.
     */
    private final OnCompletionListener completionListener = new CaptureBeepCompletionListener(this);
}
