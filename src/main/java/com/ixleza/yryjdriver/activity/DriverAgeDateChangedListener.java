package com.ixleza.yryjdriver.activity;

import android.widget.DatePicker;

import com.ixleza.yryjdriver.util.Messages;

import java.util.Calendar;

class DriverAgeDateChangedListener implements DatePicker.OnDateChangedListener {
    final DriverAgeActivity activity;

    DriverAgeDateChangedListener(DriverAgeActivity driverAgeActivity) {
        this.activity = driverAgeActivity;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // age in full years, one less while this year's birthday has not come yet
        int age = calendar.get(1) - year;
        // Calendar field 2 is MONTH, and DatePicker's monthOfYear is also zero-based, so the two
        // compare directly.
        if (calendar.get(2) < monthOfYear) {
            age--;
        }
        // For example, today is month 4 day 10 and the birthday is month 4 day 12: same month, day
        // not reached, so one less.
        if (calendar.get(2) == monthOfYear && calendar.get(5) < dayOfMonth) {
            age--;
        }
        Messages.logInfo("生日" + year + "-" + monthOfYear + "-" + dayOfMonth + " 今天" + calendar.get(1) + "-" + calendar.get(2) + "-" + calendar.get(5));
        this.activity.ageText.setText(String.valueOf(age) + "岁");
    }
}
