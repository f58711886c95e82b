/*
 * Password-recovery screen that takes a phone number. onCreate looks up the phone field and send
 * button, creates the response handler, then attaches the submit listener, so the handler exists
 * before any click.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

public class FoundPwdDialog extends Activity {
    EditText phoneEdit;
    TextView sendButton;
    ToastHandler foundPwdHandler;
    /**
     * Filled from JsonMapper at construction, before onCreate runs.
     */
    ObjectMapper jsonMapper = JsonMapper.getMapper();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_found_pwd);
        this.phoneEdit = (EditText) findViewById(R.id.found_pwd_phone);
        this.sendButton = (TextView) findViewById(R.id.found_pwd_send);
        this.foundPwdHandler = new FoundPwdResponseHandler(this, this);
        this.sendButton.setOnClickListener(new FoundPwdSubmitClickListener(this));
    }
}
