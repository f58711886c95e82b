/*
 * Click handler that sends the engine number and the selected ticket city for the activity's car.
 * It checks the input length and builds the request path from the logged-in user's id, the
 * URL-encoded plate and the token. It then writes a small JSON body by hand and posts it, with the
 * activity's callback as the reply handler.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class EngineNumberSubmitListener implements View.OnClickListener {
    final CarLicenseActivity carLicenseActivity;

    EngineNumberSubmitListener(CarLicenseActivity carlicense) {
        this.carLicenseActivity = carlicense;
    }

    @Override
    public void onClick(View view) {
        String queryTicketCity = this.carLicenseActivity.citySpinner.getSelectedItem().toString();
        String engineNumber = this.carLicenseActivity.engineInput.getText().toString();
        // Exactly six characters are required, counted before escaping; for example the input
        // 12"456 passes and appears as 12\"456 in the body.
        if (engineNumber.length() != 6) {
            Messages.showToast(this.carLicenseActivity, "输入发动机号位数不对，请确认");
            return;
        }
        String ownerId = MyApplication.getInstance().getUserAccess(this.carLicenseActivity).getId();
        String token = MyApplication.getInstance().getUserAccess(this.carLicenseActivity).getToken();
        // 转义用户输入，避免破坏 JSON 结构
        String escapedEngineNumber = engineNumber.replace("\\", "\\\\").replace("\"", "\\\"");
        String url;
        String body;
        try {
            // If UTF-8 encoding were refused, the catch below prints the error and nothing is
            // posted.
            url = "/driver/" + ownerId + "/car/" + URLEncoder.encode(this.carLicenseActivity.car
                            .getPlate(), "UTF-8") + "?token=" + token;
            body = "{" + "\"engineNumber\":\"" + escapedEngineNumber + "\", " + "\"queryTicketCity\":" +
                    "[" + "\"" + queryTicketCity + "\"" + "]}";
            HttpHelper.post(this.carLicenseActivity, url, body,
                    this.carLicenseActivity.callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
