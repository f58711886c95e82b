/*
 * Turns the server's WeChat prepay reply into an SDK request. On HTTP 200 it parses a JsonHeader
 * of WechatpayOrder. On result 0 it stores the order UUID as the session token in AppState and
 * copies the prepay fields into a request object, logging each. It then calls imageLoader.a with a
 * string constant and afterwards with the request, logging each return value. Nonzero results and
 * parse failures are toasted, and the base ToastHandler runs last.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.WechatpayOrder;
import com.ixleza.yryjdriver.entity.thirdpay.WeixinPrepay;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

class WechatPrepayHandler extends ToastHandler {

    final PaymentActivity activity;

    WechatPrepayHandler(PaymentActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed first, so every reply closes the loading dialog whatever its status.
        activity.loadingDialog.dismiss();
        if (msg.what == 200) {
            try {
                JsonHeader<WechatpayOrder> result = JsonMapper.getMapper().readValue(msg.obj.toString(),
                        new WechatpayOrderTypeRef(this));
                if (result.getResult() == 0) {
                    WechatpayOrder order = result.getData();
                    // The session token is stored before the request is built, so it is set even
                    // if a later step throws.
                    AppState.getInstance().setSessionToken(order.getOrderUuid());

                    WeixinPrepay info = order.getOrderInfo();
                    // Each prepay field is copied into its own slot on the request object and
                    // logged right after.
                    com.d.a.b.f.a_2 req = new com.d.a.b.f.a_2();
                    req.c = info.getAppId();
                    Messages.logInfo("req.appId=>" + req.c);
                    req.d = info.getPartnerId();
                    Messages.logInfo("req.partnerId=>" + req.d);
                    req.e = info.getPrepayId();
                    Messages.logInfo("req.prepayId=>" + req.e);
                    req.f = info.getNonceStr();
                    Messages.logInfo("req.nonceStr=>" + req.f);
                    // The timestamp is converted by string concatenation, so a value of 1500
                    // becomes the string 1500.
                    req.g = info.getTimeStamp() + "";
                    Messages.logInfo("req.timeStamp=>" + req.g);
                    req.h = info.getPackageValue();
                    Messages.logInfo("req.packageValue=>" + req.h);
                    req.i = info.getSign();
                    Messages.logInfo("req.sign=>" + req.i);
                    Messages.logInfo("注册" + activity.imageLoader.a("WECHAT_APP_ID_PLACEHOLDER"));
                    Messages.logInfo("发送" + activity.imageLoader.a(req));
                } else {
                    // Server errors are toasted, and so are parse failures below.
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
        // Base handling runs after all the response-specific work above.
        super.handleMessage(msg);
    }

}
