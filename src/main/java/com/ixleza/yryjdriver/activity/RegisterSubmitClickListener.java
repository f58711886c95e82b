/*
 * When tapped, validates the second registration screen and, if every check passes, sends the
 * registration as a PUT to /auth. The fields are checked in a fixed order. Then the plate is built
 * and matched against a pattern, the password is hashed and encoded, and a JSON body is put
 * together by string concatenation. The reply goes to activity.registerCallback, and nextButton
 * stays disabled until that callback runs.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.Messages;

import java.net.URLEncoder;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

/**
 * 点击注册，先对车牌进行检测
 */
class RegisterSubmitClickListener implements View.OnClickListener {
    /**
     * Screen whose inputs, washType and registerCallback supply all the data that is sent.
     */
    final Register2Activity activity;

    RegisterSubmitClickListener(Register2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Checks run in order and the first failure stops the submit. Here the plate input must be
        // exactly 5 characters.
        if (activity.carNoInput.getText() == null || activity.carNoInput.getText().toString().length() != 5) {
            Toast.makeText(activity, "车牌号输入有误", Toast.LENGTH_LONG).show();
            return;
        }

        // An empty password gets its own message, separate from a wrong length.
        if (activity.passwordInput.getText() == null || activity.passwordInput.getText().toString().length() == 0) {
            Toast.makeText(activity, "请输入密码", Toast.LENGTH_LONG).show();
            return;
        }

        // Password length must be 6 to 16.
        if (activity.passwordInput.getText().toString().length() < 6 || activity.passwordInput.getText().toString().length() > 16) {
            Toast.makeText(activity, "密码位数不对", Toast.LENGTH_LONG).show();
            return;
        }

        // This runs after the length check, so a match means both entries are the same 6 to 16
        // characters.
        if (!activity.passwordAgainInput.getText().toString().equals(activity.passwordInput.getText().toString())) {
            Toast.makeText(activity, "两次输入的密码不相同", Toast.LENGTH_LONG).show();
            return;
        }

        if (!activity.agreeCheckBox.isChecked()) {
            Toast.makeText(activity, "请选择同意《注册协议》", Toast.LENGTH_LONG).show();
            return;
        }

        if (activity.washType == null) {
            Toast.makeText(activity, "请至少选择一种车型", Toast.LENGTH_LONG).show();
            return;
        }

        String plate;
        StringBuilder plateBuilder = new StringBuilder();
        // Province text, spinner item and upper-cased input are joined, e.g. "苏" + "A" + "12345"
        // gives "苏A12345".
        plateBuilder.append(activity.provinceText.getText().toString()).append(activity.plateSpinner.getSelectedItem().toString()).append(activity.carNoInput.getText().toString().toUpperCase());
        plate = plateBuilder.toString();

        // One CJK character then exactly 6 ASCII letters or digits.
        String plateRegex = "^[\\u4E00-\\u9FA5][\\da-zA-Z]{6}$";
        // Five typed characters plus a one-character spinner item make the six the pattern needs.
        // Province text longer than one CJK character, or a longer spinner item, fails here and
        // shows the same message as a bad plate.
        if (!plate.matches(plateRegex)) {
            Messages.showToast(activity, "车牌号输入有误");
            return;
        }

        // The password is never sent as typed: its 16-byte MD5 digest becomes a 24-character
        // Base64 string.
        byte[] pwdEncoded;
        // new String on the resulting bytes uses the platform default charset.
        pwdEncoded = Base64.encodeBase64(DigestUtils.md5(activity.passwordInput.getText().toString()));

        // Only the plate is URL-encoded, in the platform default charset; washType is one of the
        // three fixed literals.
        String requestBody = "{\"phone\":\"" + activity.phoneInput.getText().toString() + "\", \"pwd\":\"" + new String(pwdEncoded) + "\", \"plate\":\"" + URLEncoder.encode(plate) + "\",\"washType\":\"" + activity.washType + "\"}";
        // Locked against double submit; RegisterResultHandler re-enables it on a 200 response.
        activity.nextButton.setEnabled(false);
        // The outcome, moving on or staying here, is decided by whatever handler registerCallback
        // holds.
        HttpHelper.put(activity, "/auth", requestBody, activity.registerCallback);
    }
}
