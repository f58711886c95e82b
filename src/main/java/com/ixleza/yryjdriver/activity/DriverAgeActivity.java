/*
 * Lets the driver change their birth date. It shows the current age and a date picker set to the
 * stored birth date, both taken from the "userInfo" intent extra. DriverAgeDateChangedListener
 * reacts to picker changes. The save control's listener sends the update, and
 * DriverAgeUpdateHandler handles the reply.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.Calendar;

import org.codehaus.jackson.map.ObjectMapper;

public class DriverAgeActivity extends BaseActivity {
	UserInfo user;
	DatePicker datePicker;
	/**
	 * Not assigned anywhere in this class.
	 */
	long birthTime; 
	private TextView changeButton;
	private RelativeLayout backButton;
	ObjectMapper mapper = JsonMapper.getMapper();
    TextView ageText;
    ToastHandler callback;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_age);
		// There is no fallback here, so the caller must pass the "userInfo" extra.
		user = (UserInfo) getIntent().getSerializableExtra("userInfo");
		datePicker = (DatePicker) findViewById(R.id.driver_age_date);
        changeButton = (TextView) findViewById(R.id.age_change);
		backButton = (RelativeLayout) findViewById(R.id.driver_phone_back);
        ageText = (TextView) findViewById(R.id.driver_age_age);

		backButton.setOnClickListener(new DriverAgeCloseListener(this));
		Calendar birth = Calendar.getInstance();
		birth.setTimeInMillis(user.getBirth());
        int month = birth.get(Calendar.MONTH);
        int day = birth.get(Calendar.DAY_OF_MONTH);

        Calendar now = Calendar.getInstance();
        // Whole years, minus one if the birthday has not yet come this year. The same rule is used
        // in DriverActivity.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if(now.get(Calendar.MONTH) < month){
            age--;
        }
        if(now.get(Calendar.MONTH) == month
                && now.get(Calendar.DAY_OF_MONTH) < day) {
            age--;
        }
        ageText.setText(age+"岁");
		// Calendar and DatePicker both count months from zero, so the month passes through
		// unchanged.
		datePicker.init(birth.get(Calendar.YEAR), birth.get(Calendar.MONTH),
				birth.get(Calendar.DAY_OF_MONTH),
                new DriverAgeDateChangedListener(this));

		// Created before the save listener is installed, so it exists by the time a save is
		// tapped.
		callback = new DriverAgeUpdateHandler(this, this);
		changeButton.setOnClickListener(new DriverAgeSaveClickListener(this));
	}

}
