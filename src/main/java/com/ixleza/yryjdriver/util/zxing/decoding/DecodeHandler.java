/*
 * Forwards each message on the decode thread's looper to the owner's decode, taking the frame
 * bytes from obj and the width and height from arg1 and arg2.
 */
package com.ixleza.yryjdriver.util.zxing.decoding;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs on the decode thread, so the preview stays smooth while a frame is decoded.
 */
final class DecodeHandler extends Handler {

	final CaptureHandler owner;

	DecodeHandler(CaptureHandler owner, Looper looper) {
		super(looper);
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.decode((byte[]) msg.obj, msg.arg1, msg.arg2);
	}
}
