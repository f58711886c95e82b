/*
 * Loads the wallet balance for the payment screen and sets its initial state. After base handling,
 * an HTTP 200 body is parsed as a JsonHeader of Wallet. On result 0 it stores and displays the
 * prepay balance, shows the prepay selector only when that balance is nonzero, and starts with
 * prepay off so the full totalFee is charged online. It then binds the screen's listeners. A
 * nonzero result toasts the server message, and parse failures toast a generic server error.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class WalletResultHandler extends ToastHandler {

    final PaymentActivity activity;

    WalletResultHandler(PaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 200) {
            try {
                JsonHeader<Wallet> result = JsonMapper.getMapper().readValue(msg.obj.toString(),
                        new WalletTypeRef(this));
                if (result.getResult() == 0) {
                    activity.prepayAmount = result.getData().getPrepay();
                    // This is an exact comparison on a double: a balance of 0.0 hides the
                    // selector, and any other amount such as 0.01 shows it.
                    if (activity.prepayAmount == 0) {
                        activity.selectorLayout.setVisibility(View.GONE);
                    } else {
                        activity.selectorLayout.setVisibility(View.VISIBLE);
                    }
                    activity.prepayView.setText("￥ " + activity.prepayAmount);
                    // These lines mirror the toggle's off branch: the full fee goes online with
                    // zero prepay.
                    activity.creditAmount = activity.totalFee;
                    activity.showBalance("在线支付", activity.totalFee);
                    activity.orderInfo.setPrepay(0.0);
                    // Listeners are bound after the wallet state above is set, so on this path the
                    // toggle sees the loaded prepayAmount.
                    activity.bindListeners();
                } else {
                    Messages.showToast(activity.activity, result.getErrmsg());
                }

            } catch (JsonParseException e) {
                e.printStackTrace();
                Messages.showToast(activity.activity, "服务器内部错误");
            } catch (JsonMappingException e) {
                e.printStackTrace();
                Messages.showToast(activity.activity, "服务器内部错误");
            } catch (IOException e) {
                e.printStackTrace();
                Messages.showToast(activity.activity, "服务器内部错误");
            }
        }
    }

}
