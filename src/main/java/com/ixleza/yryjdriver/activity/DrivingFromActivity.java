/*
 * Screen for the date the driver started driving. It shows the whole years since that date and a
 * date picker set to it. onCreate turns the stored start time into a Calendar, computes the years
 * and fills ageText and the picker. It then wires a date-change listener and a save listener, both
 * of which get this activity. The reply to a save goes to the handler kept in requestCallback.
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

/**
 * 行驶年限
 */
public class DrivingFromActivity extends BaseActivity {

    private RelativeLayout backLayout;// 返回箭头
    TextView ageText;// 显示选择年龄
    private TextView changeButton;// 修改按钮
    DatePicker datePicker;// 日期选择控件
    UserInfo userInfo;
    long timestamp;
    ToastHandler requestCallback;
    ObjectMapper objectMapper = JsonMapper.getMapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driving_from);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        datePicker = (DatePicker) findViewById(R.id.driver_age_date);// 年龄选择
        changeButton = (TextView) findViewById(R.id.age_change);
        backLayout = (RelativeLayout) this.findViewById(R.id.driver_phone_back);
        ageText = (TextView) findViewById(R.id.driver_age_age);

        backLayout.setOnClickListener(new DrivingFromCloseListener(this));

        Calendar drivingFrom = Calendar.getInstance();
        // getDrivingFrom() is read as epoch milliseconds: the driving start date, and the computed
        // age is years of driving.
        drivingFrom.setTimeInMillis(userInfo.getDrivingFrom());
        int fromMonth = drivingFrom.get(Calendar.MONTH);
        int fromDay = drivingFrom.get(Calendar.DAY_OF_MONTH);

        Calendar today = Calendar.getInstance();
        // Example: the start is in year Y, month 8, day 20. In year Y+8 the subtraction gives 8.
        // That drops to 7 in month 5, and also on month 8 day 10. From month 8 day 20 onward it
        // stays 8.
        int age = today.get(Calendar.YEAR)
                - drivingFrom.get(Calendar.YEAR);

        // 如果生日的月份大于今天，那么就需要减去一岁
        if (today.get(Calendar.MONTH) < fromMonth) {
            age--;
        }
        // 如果月份相等，但今天的日小于生日的日，同样需要减去一岁
        else if (today.get(Calendar.MONTH) == fromMonth) {
            if(today.get(Calendar.DAY_OF_MONTH)< fromDay)
                age--;
        }
        ageText.setText(age + "年");

        // The picker opens on the stored start date, not on today; Calendar.MONTH is zero-based,
        // which is also what DatePicker.init expects.
        datePicker.init(drivingFrom.get(Calendar.YEAR), drivingFrom
                        .get(Calendar.MONTH), drivingFrom.get(Calendar.DAY_OF_MONTH),
                // 日期变化时就会重新显示年龄
                new DrivingFromDateChangedListener(this));


        requestCallback = new DrivingFromHandler(this,this);

        changeButton.setOnClickListener(new DrivingFromSaveListener(this));
    }
}
