// Stand-in for the Baidu navigation SDK's text-to-speech callback.
package com.baidu.navisdk.comapi.tts;

public interface IBNTTSPlayerListener {

    void phoneHangUp();

    void phoneCalling();

    int getTTSState();

    int playTTSText(String text, int type);
}
