/*
 * Handles the reply to the WeChat Pay order request. It closes the loading dialog and parses the
 * JSON envelope. On result 0 it stores the order id as the session token, copies each prepay field
 * into a request object and logs it, then passes an app id string and the request to the
 * activity's imageLoader, logging both returns. A nonzero result shows the server's error message
 * as a toast, and parse failures are only printed.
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

class WechatPrepayHandler2 extends ToastHandler {
    
    WechatPrepayHandler2(PaymentGoOnActivity activity, Context context) {
	super(context);
	
	this.paymentGoOnActivity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
	
	// Closed before the status check, so a failed or non-200 reply still clears the dialog.
	this.paymentGoOnActivity.loadingDialog.dismiss();
	
	if (msg.what == 200) {
	    
	    try {
		
		// 解析结果
		@SuppressWarnings("unchecked")
		JsonHeader<WechatpayOrder> jsonHeader = (JsonHeader<WechatpayOrder>) JsonMapper
			.getMapper().readValue(msg.obj.toString(),
				new WechatPrepayTypeReference(this));
		
		if (jsonHeader.getResult() == 0) {
		    // 0代表成功，提取返回参数
		    WechatpayOrder order = jsonHeader.getData();
		    // The order id is kept in the shared AppState session token, so it stays reachable
		    // after this handler returns.
		    AppState.getInstance().setSessionToken(order.getOrderUuid());
		    
		    WeixinPrepay orderInfo = order.getOrderInfo();
		    
		    com.d.a.b.f.a_2 req = new com.d.a.b.f.a_2();
		    
		    req.c = orderInfo.getAppId();
		    Messages.logInfo("req.appId=>" + req.c);
		    
		    req.d = orderInfo.getPartnerId();
		    Messages.logInfo("req.partnerId=>" + req.d);
		    
		    req.e = orderInfo.getPrepayId();
		    Messages.logInfo("req.prepayId=>" + req.e);
		    
		    req.f = orderInfo.getNonceStr();
		    Messages.logInfo("req.nonceStr=>" + req.f);
		    
		    // The timestamp is turned into its decimal string form, e.g. 12345 becomes "12345".
		    req.g = orderInfo.getTimeStamp() + "";
		    Messages.logInfo("req.timeStamp=>" + req.g);
		    
		    req.h = orderInfo.getPackageValue();
		    Messages.logInfo("req.packageValue=>" + req.h);
		    
		    req.i = orderInfo.getSign();
		    Messages.logInfo("req.sign=>" + req.i);
		    
		    // 注册到微信并发送支付请求
		    Messages.logInfo("注册"
			    + this.paymentGoOnActivity.imageLoader
				    .a("YOUR_WECHAT_APP_ID"));
		    
		    Messages.logInfo("发送"
			    + this.paymentGoOnActivity.imageLoader.a(req));
		} else {
		    Messages.showToast(PaymentGoOnActivity.instance, jsonHeader
			    .getErrmsg());
		}
		
	    } catch (JsonParseException e) {
		e.printStackTrace();
	    } catch (JsonMappingException e) {
		e.printStackTrace();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	}
	
	super.handleMessage(msg);
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
    
}
