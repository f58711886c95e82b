// Stand-in for WeChat (billing and share; no WeChat app here) with its API factory (WXAPIFactory.createWXAPI).
// A payment request answers "not paid" the way WeChat answers: it starts the app's wxapi.WXPayEntryActivity, whose
// handleIntent call hands its handler a response with errCode -1, unless a test has set the next errCode with
// answerNextPay. A share request is kept (lastRequest) and accepted.
package com.d.a.b.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.thirdparty.sdk.api.message.Message;

public class c implements NotificationHandler {
    static final String COMMAND_TYPE = "_wxapi_command_type";
    static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static Integer nextPayErrCode;
    private static com.d.a.b.d.a_2 lastRequest;

    private Context context;
    private String appId;

    private c(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static NotificationHandler a(Context context, String appId) {
        return new c(context, appId);
    }

    /** Tests only: the errCode WeChat answers the next payment request with (0 paid). */
    public static synchronized void answerNextPay(int errCode) {
        nextPayErrCode = errCode;
    }

    /** Tests only: the last request sent. */
    public static synchronized com.d.a.b.d.a_2 lastRequest() {
        return lastRequest;
    }

    @Override
    public boolean a(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean a(com.d.a.b.d.a_2 request) {
        if (context == null) {
            return false; // detached
        }
        int errCode = -1;
        synchronized (c.class) {
            lastRequest = request;
            if (request instanceof com.d.a.b.f.a_2 && nextPayErrCode != null) {
                errCode = nextPayErrCode;
                nextPayErrCode = null;
            }
        }
        if (request instanceof com.d.a.b.f.a_2) {
            Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(COMMAND_TYPE, request.a()).putExtra(ERR_CODE, errCode);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }

    @Override
    public boolean a(Intent intent, com.d.a.b.g.b handler) {
        // Any Intent that carries the command type is accepted, while WeChat's handleIntent first
        // checks that the Intent came from WeChat.
        if (intent == null || !intent.hasExtra(COMMAND_TYPE)) {
            return false;
        }
        // Every Intent becomes a response with only an errCode, handed to the handler's response
        // method; WeChat's handleIntent hands a request such as ShowMessageFromWX.Req to onReq and
        // gives a payment answer as a PayResp.
        com.d.a.b.d.b response = new com.d.a.b.d.b(intent.getIntExtra(COMMAND_TYPE, 0));
        response.a = intent.getIntExtra(ERR_CODE, -1);
        handler.a(response);
        return true;
    }

    @Override
    public void a() {
        context = null;
    }

    // NotificationHandler's names for the same four calls.
    @Override
    public boolean handleIntent(Intent intent, EventCallback callback) {
        return a(intent, callback);
    }

    @Override
    public boolean handleMessage(Message message) {
        return a(message);
    }

    @Override
    public boolean handleAction(String action) {
        return a(action);
    }

    @Override
    public void reset() {
        a();
    }
}
