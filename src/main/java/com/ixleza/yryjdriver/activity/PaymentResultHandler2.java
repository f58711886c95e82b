/*
 * Receives the reply to the direct order PUT sent by PayCallback. After the base ToastHandler has
 * seen the message, it undoes the busy state that PayCallback set. For a 200 reply it parses the
 * body as JsonHeader<AlipayOrder>. A FINISHED order shows a success toast, opens the screen that
 * Trades names for success and closes the quote screen.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class PaymentResultHandler2 extends ToastHandler {
    private final PayCallback outer;

    PaymentResultHandler2(PayCallback payCallback, Context context) {
        super(context);
        this.outer = payCallback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Done before any status check, so every reply, whether failed or not, frees the button
        // and closes the loading dialog.
        outer.outer.activity.okButton.setClickable(true);
        outer.outer.activity.loadingDialog.dismiss();

        if (msg.what == 200) {
            try {
                JsonHeader<AlipayOrder> jsonHeader = JsonMapper.getMapper().readValue(msg.obj.toString(), new AlipayOrderType(this));
                if (jsonHeader.getResult() == 0) {
                    // A result of 0 with any status other than FINISHED, including none, changes
                    // nothing on screen. A non-zero result shows errmsg through the quote screen.
                    // Parse failures are only printed.
                    if ("FINISHED".equals(jsonHeader.getData().getStatus())) {
                        Messages.showToast(outer.outer.activity.selfActivity, "支付成功");
                        Intent intent = new Intent(outer.outer.activity.selfActivity, Trades.getInstance().getSuccessReturn());
                        outer.outer.activity.startActivity(intent);
                        outer.outer.activity.finish();
                    }
                } else {
                    outer.outer.activity.showError(jsonHeader.getErrmsg());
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
}
