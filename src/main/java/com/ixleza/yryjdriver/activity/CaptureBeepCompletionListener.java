package com.ixleza.yryjdriver.activity;

import android.media.MediaPlayer;

class CaptureBeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    CaptureBeepCompletionListener(CaptureActivity paramCaptureActivity) {
        this.activity = paramCaptureActivity;
    }

    @Override
    public void onCompletion(MediaPlayer paramMediaPlayer) {
        // Rewinds after each play so the same player can beep again from the start.
        paramMediaPlayer.seekTo(0);
    }
}
