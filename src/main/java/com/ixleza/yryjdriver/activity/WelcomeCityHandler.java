/*
 * Handles the hot-city reply on the welcome screen. On a 200 reply with result 0 it stores the
 * city names in AppState and counts one more startup condition as met. WelcomeVersionHandler and
 * WelcomeLocationListener raise the same conditionsMet counter, and whichever raise brings it to
 * exactly 3 launches the next page. A non-zero result shows its error message as a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import org.apache.http.HttpStatus;

class WelcomeCityHandler extends ToastHandler {
    final WelComeActivity activity;

    WelcomeCityHandler(WelComeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what != HttpStatus.SC_OK) {
            return;
        }
        try {
            JsonHeader jsonHeader = JsonMapper.getMapper().readValue(msg.obj.toString(), new WelcomeStringArrayTypeReference(this));
            if (jsonHeader.getResult() == 0) {
                // The counter is raised before the cities are stored, so it still rises if the
                // data cast below fails.
                activity.conditionsMet += 1;
                //去下个页面
                Messages.logInfo("网络获取满足的情况数=" + activity.conditionsMet);
                String[] arrayOfString = (String[]) jsonHeader.getData();
                AppState.getInstance().setHotCities(arrayOfString);
                if (activity.conditionsMet == 3)
                    activity.launchNextPage();
            } else {
                Messages.showToast(this.activity, jsonHeader.getErrmsg());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
