/*
 * Shows the driver's cars on the profile screen. Only a 200 reply is handled: it is parsed with
 * the activity's shared mapper as JsonHeader<List<MyCar>>. Result 0 binds the list to carList
 * through a new CarListAdapter created on ProfileActivity.instance, and any other result shows
 * errmsg as a toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.CarListAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import java.util.List;

import org.apache.http.HttpStatus;

class ProfileCarListHandler extends ToastHandler {
    private final ProfileActivity activity;

    ProfileCarListHandler(ProfileActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<List<MyCar>> jsonHeader = activity.jsonMapper.readValue(msg.obj.toString(), new ProfileCarListType(this));
                activity.carList.removeAllViews();
                if (jsonHeader.getResult() == 0) {
                    List<MyCar> carList = jsonHeader.getData();
                    // Logs the plate of the first car, or an empty string for an empty list, so an
                    // empty list is still bound to a new adapter.
                    Messages.logInfo("profile界面汽车=" + (carList.isEmpty() ? "" : carList.get(0).getPlate()));
                    CarListAdapter adapter = new CarListAdapter(ProfileActivity.instance, carList);
                    activity.carList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    Messages.showToast(ProfileActivity.instance, jsonHeader.getErrmsg());
                }
            } catch (Exception e) {
                // Any exception, including a parse failure, is only printed.
                e.printStackTrace();
            }
        }
    }
}
