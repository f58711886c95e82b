/*
 * Login screen with an id field, a password field, a link to registration and a forgot-password
 * service phone. findViews looks up the views, reads the "from" extra into fromTag and creates the
 * result handler. bindListeners then disables the login button and attaches the text watchers and
 * click listeners, all of which get this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 登录界面，设置登录接口，设置忘记密码界面
 */
public class LoginActivity extends BaseActivity {

    private TextView registerText = null;
    private TextView servicePhoneText;// 忘记密码--客服电话
    EditText idEdit = null;
    EditText pwdEdit = null;
    TextView loginButton;

    ToastHandler requestCallback;
    ObjectMapper objectMapper = JsonMapper.getMapper();

    private void findViews() {
        registerText = (TextView) findViewById(R.id.login_to_register);
        idEdit = (EditText) findViewById(R.id.login_id);
        pwdEdit = (EditText) findViewById(R.id.login_pwd);
        loginButton = (TextView) findViewById(R.id.login);
        servicePhoneText = (TextView) findViewById(R.id.login_service_phone);

        intent = getIntent();
        // getStringExtra gives null when the starting intent sets no "from" extra.
        fromTag = intent.getStringExtra("from");
        requestCallback = new LoginResultHandler(this, this);
    }

    private void bindListeners() {
        registerText.setOnClickListener(new OpenRegisterListener(this));
        // The button starts unclickable and grey, and the two text watchers on idEdit and pwdEdit
        // receive every edit made after this.
        loginButton.setClickable(false);
        loginButton.setBackgroundColor(0xFF999999);
        idEdit.addTextChangedListener(new LoginIdWatcher(this));
        pwdEdit.addTextChangedListener(new LoginPasswordWatcher(this));

        // 点击登录按钮时请求登录
        loginButton.setOnClickListener(new LoginSubmitListener(this));

        // 忘记密码时事件监听
        servicePhoneText.setOnClickListener(new OpenFindPwdListener(this));
    }

    private Intent intent;
    private String fromTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // 淡入, 淡出动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        findViews();
        bindListeners();
    }
}
