/*
 * Save handler for the birth date: it reads the DatePicker, turns the date into epoch
 * milliseconds, stores them on the activity as birthTime and posts them to the driver profile
 * endpoint, with the reply going to the activity's callback.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.http.HttpHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class DriverAgeSaveClickListener implements View.OnClickListener {
    final DriverAgeActivity activity;

    DriverAgeSaveClickListener(DriverAgeActivity driverAgeActivity) {
        this.activity = driverAgeActivity;
    }

    @Override
    public void onClick(View view) {
        // Clearing focus commits any value still being typed into the picker's fields before they
        // are read.
        this.activity.datePicker.clearFocus();
        // getMonth is zero-based, hence the +1: 5 March 1990 gives "1990-3-5", which the
        // yyyy-MM-dd pattern still parses, as local midnight.
        String dateText = String.valueOf(this.activity.datePicker.getYear()) + "-" + (this.activity.datePicker.getMonth() + 1) + "-" + this.activity.datePicker.getDayOfMonth();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = simpleDateFormat.parse(dateText);
            this.activity.birthTime = date.getTime();
            HttpHelper.post(this.activity, "/driver/" + MyApplication.getInstance().getUserAccess(this.activity).getId() + "/profile?token=" + MyApplication.getInstance().getUserAccess(this.activity).getToken(), "{\"birth\":\"" + date.getTime() + "\"}", this.activity.callback);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
