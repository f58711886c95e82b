// Stand-in for the Baidu navigation SDK's speech player. There is no speech engine here: the
// player stays idle (0) and speaks nothing (0).
package com.baidu.navisdk.comapi.tts;

public final class BNTTSPlayer {

    public static int getTTSState() {
        return 0;
    }

    public static int playTTSText(String text, int type) {
        return 0;
    }
}
