/*
 * Checks the typed engine number and POSTs it as JSON to the selected car's URL. The URL is built
 * from the driver id, the upper-cased encoded plate and the token, and the response handler
 * re-enables the OK button.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// 提交监听
class EngineNumSubmitClickListener implements View.OnClickListener {
    final AddEngineNumDialog dialog;

    EngineNumSubmitClickListener(AddEngineNumDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String engine = dialog.engineNumEdit.getText().toString();

        // Only exactly six characters pass, with no trimming, so "12345" or "1234567" just shows
        // an error toast and nothing is sent.
        if (engine == null || engine.length() != 6) {
            Messages.showToast(dialog, "发动机号错误，请核实");
        } else {

            String plateNum = dialog.car.getPlate();
            String driverId = MyApplication.getInstance().getUserAccess(dialog).getId();
            String token = MyApplication.getInstance().getUserAccess(dialog).getToken();
            String url = "";
            try {
                url = "/driver/" + driverId + "/car/" + URLEncoder.encode(plateNum.toUpperCase(), "UTF-8") + "?token=" + token;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // 转义用户输入中的反斜杠和引号，保证JSON格式正确
            String escapedEngine = engine.replace("\\", "\\\\").replace("\"", "\\\"");
            // With the escaping above, input 12"456 is written into the string value as 12\"456,
            // keeping the object well formed.
            String entity = "{" + "\"engineNumber\":" + "\"" + escapedEngine + "\"}";

            // Stays disabled until the response handler receives a reply.
            dialog.okButton.setEnabled(false);
            HttpHelper.post(dialog, url, entity, dialog.engineNumHandler);
        }
    }
}
