/*
 * Handles the server reply to a car update sent from CarLicenseActivity. The JSON in msg.obj is
 * read as a JsonHeader with a String payload. A result of 0 shows a success toast and returns to
 * MyCarActivity carrying the activity's car, and any other result shows the server's errmsg as a
 * toast.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class CarModifyHandler extends ToastHandler {
    final CarLicenseActivity carLicenseActivity;

    CarModifyHandler(CarLicenseActivity carlicense, Context context) {
        super(context);
        this.carLicenseActivity = carlicense;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        JsonHeader<String> header;
        try {
            // Every message is parsed whatever its what code, and the reply text comes from
            // msg.obj.toString(). Read errors are only printed, so the user sees no toast.
            header = JsonMapper.getMapper().readValue(msg.obj.toString(), new CarModifyTypeReference(
                    this));
            if (header.getResult() == 0) {
                Messages.showToast(this.carLicenseActivity, "修改成功");
                Intent intent = new Intent(this.carLicenseActivity, MyCarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("car", this.carLicenseActivity.car);
                // CLEAR_TOP brings an existing MyCarActivity in the task forward and closes the
                // activities above it, including this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                this.carLicenseActivity.startActivity(intent);
            } else {
                Messages.showToast(this.carLicenseActivity, header.getErrmsg());
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        } catch (JsonMappingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
