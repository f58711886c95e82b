/*
 * Interprets an Alipay SDK result message for the payment screen. On message 1 it reads
 * resultStatus from the raw result. A status of 9000 toasts success, opens the success screen
 * chosen by Trades, and finishes the quote and payment screens. A status of 8000 only toasts that
 * the result is being confirmed. Any other status toasts the code with the order id, sends a
 * DELETE for that order and shows an error dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.util.AlipayResult;
import com.ixleza.yryjdriver.util.Messages;

class AlipayResultHandler extends Handler {

    final PaymentActivity activity;

    AlipayResultHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // For example, a raw result with resultStatus 6001 matches neither 9000 nor 8000,
                // so it falls to the last branch and deletes the order.
                String resultStatus = new AlipayResult((String) msg.obj).resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Messages.showToast(activity.activity, "恭喜您支付成功");
                    Intent intent = new Intent(activity.activity, Trades.getInstance().getSuccessReturn());
                    activity.startActivity(intent);
                    // QuoteActivity.instance is a static reference that may be null, so it is
                    // checked before finishing.
                    if (QuoteActivity.instance != null)
                        QuoteActivity.instance.finish();
                    activity.finish();
                } else if (TextUtils.equals(resultStatus, "8000")) {
                    Messages.showToast(activity.activity, "支付结果确认中");

                } else {
                    Messages.showToast(activity.activity, "支付失败(" + resultStatus + ")" + "\n订单号:" + activity.paymentUrl);
                    // The DELETE path is /trade/driver/{user id}/order/{paymentUrl}?token={token},
                    // and its reply goes to the activity's orderCallback.
                    HttpHelper.delete(activity,
                            "/trade/driver/" + MyApplication.getInstance().getUserAccess(activity).getId()
                                    + "/order/" + activity.paymentUrl + "?token="
                                    + MyApplication.getInstance().getUserAccess(activity).getToken(),
                            activity.orderCallback);
                    activity.showErrorDialog("抱歉！您的订单支付未成功");
                }
                break;
        }
    }
}
