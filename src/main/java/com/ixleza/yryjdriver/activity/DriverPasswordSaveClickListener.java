/*
 * Save handler for the password: it checks that the two new entries match and are 6 to 16
 * characters long, then posts the new and old passwords to the driver profile endpoint with the
 * stored id and token.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;

class DriverPasswordSaveClickListener implements View.OnClickListener {
    final DriverPasswordActivity activity;

    DriverPasswordSaveClickListener(DriverPasswordActivity driverPasswordActivity) {
        this.activity = driverPasswordActivity;
    }

    @Override
    public void onClick(View view) {
        String newPwd = this.activity.newPwdEdit.getText().toString();
        String confirmPwd = this.activity.newPwdConfirmEdit.getText().toString();
        // The mismatch check comes first, so two different short entries get the mismatch toast
        // rather than the length one.
        if (newPwd == null || !newPwd.equals(confirmPwd)) {
            Toast.makeText(this.activity, "两次输入的新密码不同\n请核对", Toast.LENGTH_LONG).show();
            return;
        }
        // Length counts chars: "abc12" (5) is refused, while "abc123" (6) and any 16-char entry
        // pass.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            Toast.makeText(this.activity, "密码位数为6~16位，请核对...", Toast.LENGTH_LONG).show();
            return;
        }
        // passwords are digested and encoded before they are sent
        String oldPwdEncoded = new String(Base64.encodeBase64(DigestUtils.md5(this.activity.oldPwdEdit.getText().toString())));
        // The old password is not validated here; even an empty one is digested and sent.
        HttpHelper.post(this.activity, "/driver/" + MyApplication.getInstance().getUserAccess(this.activity).getId() + "/profile?token=" + MyApplication.getInstance().getUserAccess(this.activity).getToken(), "{\"pwd\":\"" + new String(Base64.encodeBase64(DigestUtils.md5(newPwd))) + "\",\"oldPwd\":\"" + oldPwdEncoded + "\"}", this.activity.requestCallback);
    }
}
