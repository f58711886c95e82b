/*
 * Screen for changing the driver's password from three fields: the old password, the new one and a
 * repeat of the new one. A tap on the change button goes to DriverPasswordSaveClickListener, and
 * DriverPasswordUpdateHandler, held in requestCallback, takes the reply. A tap on the service
 * phone text goes to DriverPasswordFoundClickListener. Unlike the other profile screens, it reads
 * no UserInfo extra.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 设置密码
 */
public class DriverPasswordActivity extends BaseActivity {

    private RelativeLayout backLayout;// 返回箭头
    private LinearLayout changeButton;
    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText newPwdConfirmEdit;
    private TextView servicePhoneText;
    ToastHandler requestCallback;
    ObjectMapper objectMapper = JsonMapper.getMapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_password);

        // This layout's back arrow uses the about_back id, not the driver_phone_back id used by
        // the other profile screens.
        backLayout = (RelativeLayout) this.findViewById(R.id.about_back);
        backLayout.setOnClickListener(new DriverPasswordCloseListener(this));

        oldPwdEdit = (EditText) findViewById(R.id.password_oldPwd);
        newPwdEdit = (EditText) findViewById(R.id.password_newPwd);
        newPwdConfirmEdit = (EditText) findViewById(R.id.password_newPwd2);
        changeButton = (LinearLayout) findViewById(R.id.password_change);
        servicePhoneText = (TextView) findViewById(R.id.login_service_phone);

        requestCallback = new DriverPasswordUpdateHandler(this, this);

        changeButton.setOnClickListener(new DriverPasswordSaveClickListener(this));
        servicePhoneText.setOnClickListener(new DriverPasswordFoundClickListener(this));
    }
}
