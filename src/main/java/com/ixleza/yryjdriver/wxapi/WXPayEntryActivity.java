/*
 * Receives the payment result callback from the payment SDK and acts on its result code. onCreate
 * and onNewIntent both pass the incoming intent to the api object with this activity as the
 * callback, so a relaunch carrying a new intent is processed as well. Code -2 shows a cancel toast
 * and sends an HTTP DELETE for the current order. Code 0 opens the success-return screen if Trades
 * sets one, closes the payment screens and finishes. Any other code, including -2, shows a dialog
 * that cannot be cancelled, and its button does the same closing through PayDialogClickListener.
 */
package com.ixleza.yryjdriver.wxapi;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.d.a.b.handler.c;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.OrderDetailActivity;
import com.ixleza.yryjdriver.activity.PaymentActivity;
import com.ixleza.yryjdriver.activity.PaymentGoOnActivity;
import com.ixleza.yryjdriver.activity.QuoteActivity;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.Messages;

public class WXPayEntryActivity extends BaseActivity implements com.d.a.b.g.b {

    private com.d.a.b.g.a_2 api;
    private ToastHandler payHandler;

    /**
     * Request callbacks are ignored; only response callbacks below do anything.
     */
    @Override
    public void a(com.d.a.b.d.a_2 req) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = c.a(this, "");
        api.a(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the latest intent rather than the one that first
        // started the activity.
        setIntent(intent);
        api.a(intent, this);
    }

    @Override
    public void a(com.d.a.b.d.b resp) {
        Log.d("MicroMsg.SDKSample.WXPayEntryActivity", "onPayFinish, errCode = "
                + resp.a);

        resp.a();
        // A fresh handler is created for each response and receives the reply to the DELETE
        // request below.
        payHandler = new PayResultHandler(this, this);
        // The session token from AppState is used both as the order number in the toast and in the
        // path, which becomes /trade/driver/{user id}/order/{session token}?token={user token}.
        if (-2 == resp.a) {
            Messages.showToast(this, "您已主动取消订单,订单号:" + AppState.getInstance().getSessionToken() + "");
            HttpHelper.delete(WXPayEntryActivity.this, "/trade/driver/" + MyApplication.getInstance().getUserAccess(WXPayEntryActivity.this).getId() + "/order/" + AppState.getInstance().getSessionToken() + "?token=" + MyApplication.getInstance().getUserAccess(WXPayEntryActivity.this).getToken(), payHandler);
        }

        if (resp.a == 0) {
            Messages.showToast(this, "恭喜您支付成功");
            // This follows the same rule as PayDialogClickListener, but the success-return screen
            // is started before the other screens are closed.
            if (Trades.getInstance().getSuccessReturn() != null) {
                Intent intent = new Intent(this, Trades.getInstance()
                        .getSuccessReturn());
                startActivity(intent);
                if (QuoteActivity.instance != null) {
                    QuoteActivity.instance.finish();
                }
                if (PaymentActivity.instance != null) {
                    PaymentActivity.instance.finish();
                }
            } else {
                if (PaymentGoOnActivity.instance != null) {
                    PaymentGoOnActivity.instance.finish();
                }
                if (OrderDetailActivity.instance != null) {
                    OrderDetailActivity.instance.finish();
                }
            }
            this.finish();
        } else {
            // Code -2 also lands here after its DELETE request. Because the dialog cannot be
            // cancelled, the activity stays open until the button is pressed.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("抱歉！您的订单支付未成功");
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new PayDialogClickListener(this));
            builder.show();
        }
    }
}
