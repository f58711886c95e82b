package com.ixleza.yryjdriver.activity;

import android.widget.DatePicker;

import com.ixleza.yryjdriver.util.Messages;

import java.util.Calendar;

class DriverAgeDateChangedListener implements DatePicker.OnDateChangedListener {
    final DriverAgeActivity activity;

    DriverAgeDateChangedListener(DriverAgeActivity driverAgeActivity) {
        this.activity = driverAgeActivity;
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // age in full years, one less while this year's birthday has not come yet
        int age = calendar.get(Calendar.YEAR) - year;
        // Calendar.MONTH and DatePicker's monthOfYear are both zero-based, so the two
        // compare directly.
        if (calendar.get(Calendar.MONTH) < monthOfYear) {
            age--;
        }
        // For example, today is month 4 day 10 and the birthday is month 4 day 12: same month, day
        // not reached, so one less.
        if (calendar.get(Calendar.MONTH) == monthOfYear && calendar.get(Calendar.DAY_OF_MONTH) < dayOfMonth) {
            age--;
        }
        Messages.logInfo("生日" + year + "-" + monthOfYear + "-" + dayOfMonth + " 今天" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
        this.activity.ageText.setText(String.valueOf(age) + "岁");
    }
}
