/*
 * Handles the reply to the payment request sent by PrepayConfirmCallback. Every reply first gets
 * base handling, then re-enables the pay layout and dismisses the loading dialog. On HTTP 200 the
 * body is parsed as a JsonHeader of AlipayOrder. A result of 0 with order status FINISHED toasts
 * success, opens the success screen from Trades and closes the quote and payment screens. A
 * nonzero result shows the server's message in an error dialog.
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

class PrepayResultHandler extends ToastHandler {

    final PrepayConfirmCallback owner;

    PrepayResultHandler(PrepayConfirmCallback owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Re-enabled before the status check, so the user can try again after a failed request.
        owner.owner.activity.otherPayLayout.setClickable(true);
        owner.owner.activity.loadingDialog.dismiss();
        if (msg.what == 200) {
            try {
                JsonHeader<AlipayOrder> result = JsonMapper.getMapper().readValue(msg.obj.toString(),
                        new AlipayHeaderTypeRef(this));
                if (result.getResult() == 0) {
                    AlipayOrder order = result.getData();
                    // A result of 0 with any other status, or a null one, does nothing further;
                    // calling equals on the literal means a null status does not throw.
                    if ("FINISHED".equals(order.getStatus())) {
                        Messages.showToast(owner.owner.activity.activity, "支付成功");
                        Intent intent = new Intent(owner.owner.activity.activity, Trades.getInstance()
                                .getSuccessReturn());
                        owner.owner.activity.startActivity(intent);
                        if (QuoteActivity.instance != null)
                            QuoteActivity.instance.finish();
                        owner.owner.activity.finish();
                    }
                } else {
                    owner.owner.activity.showErrorDialog(result.getErrmsg());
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
