/*
 * Recomputes and shows an age each time the date picker changes. It compares the picked date with
 * today's Calendar, logs both dates, and writes the result with the 年 suffix into ageText.
 */
package com.ixleza.yryjdriver.activity;

import android.widget.DatePicker;

import com.ixleza.yryjdriver.util.Messages;

import java.util.Calendar;

class DrivingFromDateChangedListener implements DatePicker.OnDateChangedListener {

	final DrivingFromActivity activity;

	DrivingFromDateChangedListener(DrivingFromActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateChanged(DatePicker datePicker, int year, int month, int dayOfMonth) {
		Calendar now = Calendar.getInstance();
		// Age is the year gap, less one if this year's birthday has not come yet. Example: month
		// 5, day 20, today month 5, day 10, gap 10 gives 9.
		int age = now.get(Calendar.YEAR) - year;

		// Calendar.MONTH and the picker's month are both 0-based, so they compare directly.
		if (now.get(Calendar.MONTH) < month) age--;
		//月份相同，当前日期小，满足age-1，不满足age不变
		if (now.get(Calendar.MONTH) == month && now.get(Calendar.DATE) < dayOfMonth) age--;

		// The log prints months 0-based, as they come from the picker and Calendar, so May appears
		// as 4.
		Messages.logInfo("生日"
				+ year + "-"
				+ month + "-"
				+ dayOfMonth + " 今天"

				+ now.get(Calendar.YEAR) + "-"

				+ now.get(Calendar.MONTH) + "-"

				+ now.get(Calendar.DATE)

				);
		// No range check is made, so a picked year after the current one shows a negative value,
		// for example -1年.
		activity.ageText.setText(age + "年");
	}
}
