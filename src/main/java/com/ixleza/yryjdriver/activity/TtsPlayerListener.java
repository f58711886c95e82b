/*
 * Bridges the navigation voice prompts to BNTTSPlayer: state queries and text playback are passed
 * straight through with their return codes, while phone call start and hang-up notices are
 * ignored.
 */
package com.ixleza.yryjdriver.activity;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

/**
 * Tts语音播放监听器
 *
 */
class TtsPlayerListener implements IBNTTSPlayerListener {

	final NavigationActivity activity;
	
	TtsPlayerListener(NavigationActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public void phoneHangUp() {
		
	}

	@Override
	public void phoneCalling() {
		
	}

	@Override
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	@Override
	public int playTTSText(String text, int type) {
	
		return BNTTSPlayer.playTTSText(text, type);
	}
}
