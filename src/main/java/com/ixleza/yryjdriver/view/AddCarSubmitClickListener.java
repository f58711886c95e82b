/*
 * Checks the plate typed in the add-car dialog, then sends the plate and the chosen car type to
 * the server as a PUT. The OK button stays disabled until the reply handler re-enables it.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

// 提交监听
class AddCarSubmitClickListener implements View.OnClickListener {
    final AddCarDialog dialog;

    AddCarSubmitClickListener(AddCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String province = dialog.provinceText.getText().toString().trim();
        String plateNumber = dialog.plateEdit.getText().toString().trim();
        // Each part is trimmed, then every remaining space is removed, so a province character
        // plus "B12 345" becomes one seven-character string.
        String plate = province + plateNumber;
        plate = plate.replaceAll(" ", "");

        // 正则表达式，一个汉字，连续六个字母或者数字
        if (!plate.matches("^[\\u4E00-\\u9FA5][\\da-zA-Z]{6}$")) {
            Messages.showToast(dialog, "车牌号输入有误");
        } else {
            if (plate.length() != 7) {
                Messages.showToast(dialog, "请输入正确车牌号");
            } else {
                String aimUrl = "";
                try {
                    // The plate is upper-cased before URL encoding, so a typed b12345 is sent as
                    // B12345. The driver id and token both come from the stored user access.
                    aimUrl = "/driver/"
                            + MyApplication.getInstance().getUserAccess(dialog).getId()
                            + "/car/"
                            + URLEncoder.encode(plate.toUpperCase(), "UTF-8")
                            + "?token=" + MyApplication.getInstance().getUserAccess(dialog).getToken();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The body is a one-field JSON object whose washType is the label the car-type
                // buttons last stored in the dialog.
                String entity = "{" + "\"washType\":" + "\"" + dialog.carTypeLabel + "\"" + "}";

                // Stays disabled until the response handler gets a reply, which blocks
                // duplicate submits.
                dialog.okButton.setEnabled(false);
                HttpHelper.put(dialog, aimUrl, entity, dialog.addCarHandler);
            }
        }

    }
}
