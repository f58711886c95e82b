/*
 * Screen for changing the driver's phone number with an SMS verification code. onCreate wires the
 * back arrow, then findViews looks up the inputs and creates three handlers: one for sending the
 * code, one for verifying it and one for updating the number. bindListeners then attaches the
 * focus, text and click listeners, and each of them gets this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.http.ToastHandler;

/**
 * 修改司机电话号码
 */
public class DriverPhoneActivity extends BaseActivity {
    private RelativeLayout backLayout;// 返回箭头
    EditText phoneEdit = null;
    EditText codeEdit = null;
    TextView nextButton;
    TextView getCodeButton = null;
    ToastHandler verifyCallback = null;
    ToastHandler updateCallback;
    ToastHandler sendCodeCallback;
    UserInfo userInfo;
    String phoneText = null;
    Handler countdownHandler = null;
    int countdownSeconds = 60;
    TextView cannotReceiveCodeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_phone);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");

        backLayout = (RelativeLayout) this.findViewById(R.id.driver_phone_back);
        backLayout.setOnClickListener(new DriverPhoneCloseListener(this));

        findViews();
        bindListeners();
    }

    private void findViews() {
        nextButton = (TextView) findViewById(R.id.register_next);
        phoneEdit = (EditText) findViewById(R.id.register1_phone);
        getCodeButton = (TextView) findViewById(R.id.register1_get_verification);
        codeEdit = (EditText) findViewById(R.id.register1_code);
        cannotReceiveCodeText = (TextView) findViewById(R.id.can_not_rcv_code);

        // All three handlers are created here, before bindListeners runs, so every listener added
        // there finds them already set.
        sendCodeCallback = new DriverPhoneCodeHandler(this, this);
        updateCallback = new DriverPhoneUpdateHandler(this,this);
        verifyCallback = new DriverPhoneVerifyHandler(this,this);
    }

    private void bindListeners() {
        // codeEdit gets two listeners, one for focus changes and one for text changes, while
        // phoneEdit gets only a text watcher.
        codeEdit.setOnFocusChangeListener(new PhoneFocusListener(this));
        phoneEdit.addTextChangedListener(new PhoneLengthWatcher(this));
        codeEdit.addTextChangedListener(new VerifyButtonWatcher(this));
        getCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
        cannotReceiveCodeText.setOnClickListener(new NoCodeClickListener(this));
        // The next button is handled by the verify listener, so verification comes before the
        // update through updateCallback.
        nextButton.setOnClickListener(new DriverPhoneVerifyClickListener(this));
    }
}
