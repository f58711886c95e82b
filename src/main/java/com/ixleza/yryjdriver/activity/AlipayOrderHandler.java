/*
 * Handles the server reply to a request for an Alipay order on the payment screen. On HTTP 200 it
 * parses the body as a JsonHeader of AlipayOrder. A result of 0 stores the order UUID in the
 * activity's paymentUrl field and starts the SDK payment on a new thread. Any other result shows
 * the server's error message in a dialog, and parse failures are only logged.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class AlipayOrderHandler extends ToastHandler {

    final PaymentActivity activity;

    AlipayOrderHandler(PaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first, so the loading dialog closes for every reply, including non-200 ones.
        activity.loadingDialog.dismiss();
        if (msg.what == 200) {
            try {
                JsonHeader<AlipayOrder> result = JsonMapper.getMapper().readValue(msg.obj.toString(),
                        new AlipayOrderHeaderTypeRef(this));
                if (result.getResult() == 0) {
                    AlipayOrder order = result.getData();
                    activity.paymentUrl = order.getOrderUuid();
                    // The payment call runs off the main thread, and its outcome comes back
                    // through the activity's handler.
                    Runnable payRunnable = new AlipayPayRunnable(this, order);
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    activity.showErrorDialog(result.getErrmsg());
                }

            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Base handling runs last here, after any parsing and thread start.
        super.handleMessage(msg);
    }

}
