/*
 * Screen for changing the driver's nickname. It reads the UserInfo from the "userInfo" extra,
 * takes the new name from nameEdit and sends it when the change button is tapped. The save
 * listener and the update handler both get this activity, so they can reach nameEdit, userInfo and
 * requestCallback through it.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 昵称
 */
public class DriverNikenameActivity extends BaseActivity {
    private LinearLayout changeButton;// 修改昵称
    EditText nameEdit;// 要修改的昵称
    UserInfo userInfo;
    ToastHandler requestCallback;
    ObjectMapper objectMapper = JsonMapper.getMapper();

    private RelativeLayout backLayout;// 返回箭头

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_nikename);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        nameEdit = (EditText) findViewById(R.id.nikename_new_name);
        changeButton = (LinearLayout) findViewById(R.id.nikename_change);

        backLayout = (RelativeLayout) this.findViewById(R.id.driver_phone_back);
        backLayout.setOnClickListener(new DriverNicknameCloseListener(this));

        // Set before the change button gets its listener, so a tap never finds requestCallback
        // unset.
        requestCallback = new DriverNicknameUpdateHandler(this, this);

        // 给更改按钮设置监听事件，当点击时就上传昵称
        changeButton.setOnClickListener(new DriverNicknameSaveClickListener(this));
    }
}
