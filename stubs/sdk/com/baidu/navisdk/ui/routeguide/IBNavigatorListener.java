// Stand-in for the Baidu navigation SDK's guidance callback.
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;

public interface IBNavigatorListener {

    void notifyViewModeChanged(int mode);

    void notifySensorData(SensorData data);

    void notifyNmeaData(String data);

    void notifyLoacteData(LocData data);

    void notifyGPSStatusData(int status);

    void notifyStartNav();

    void onPageJump(int jumpTiming, Object arg);

    void onYawingRequestStart();

    void onYawingRequestSuccess();
}
