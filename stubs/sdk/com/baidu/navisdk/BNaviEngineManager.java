// Stand-in for the Baidu navigation SDK's engine manager: only its start-up callback is used.
package com.baidu.navisdk;

public final class BNaviEngineManager {

    public interface NaviEngineInitListener {
        void engineInitSuccess();

        void engineInitStart();

        void engineInitFail();
    }
}
