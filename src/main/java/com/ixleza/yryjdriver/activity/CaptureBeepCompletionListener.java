/*
 * Completion listener that rewinds a finished MediaPlayer to position 0, so the next start plays
 * the clip from its beginning.
 */
package com.ixleza.yryjdriver.activity;

import android.media.MediaPlayer;

class CaptureBeepCompletionListener implements MediaPlayer.OnCompletionListener {
    final CaptureActivity activity;

    CaptureBeepCompletionListener(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
