/*
 * Handles the server reply to the Alipay order request. It parses the JSON envelope, and on result
 * 0 it stores the order id and starts the Alipay payment on a new thread. On any other result it
 * shows the server's error message.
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

class AlipayOrderHandler2 extends ToastHandler {
    
    AlipayOrderHandler2(PaymentGoOnActivity activity, Context context) {
	super(context);
	
	this.paymentGoOnActivity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
	
	// Dismissed first, so the loading dialog closes on every reply, including non-200 ones and
	// ones that fail to parse.
	this.paymentGoOnActivity.loadingDialog.dismiss();
	
	if (msg.what == 200) {
	    try {
		
		@SuppressWarnings("unchecked")
		JsonHeader<AlipayOrder> jsonHeader = (JsonHeader<AlipayOrder>) JsonMapper
			.getMapper().readValue(msg.obj.toString(),
				new AlipayOrderTypeReference(this));
		
		if (jsonHeader.getResult() == 0) {
		    // 提取返回值
		    // 0代表成功
		    AlipayOrder alipayOrder = jsonHeader.getData();
		    
		    // Kept on the activity so that PaymentResultHandler can show this id as the order
		    // number when a payment fails.
		    this.paymentGoOnActivity.returnUrl = alipayOrder
			    .getOrderUuid();
		    
		    AlipayPayRunnable2 payRunnable = new AlipayPayRunnable2(
			    this, alipayOrder);
		    
		    // The SDK pay call blocks, so it runs off the UI thread. AlipayPayRunnable2 posts its
		    // result back to the activity's handler.
		    Thread payThread = new Thread(payRunnable);
		    payThread.start();
		    
		} else {
		    this.paymentGoOnActivity.showErrorDialog(jsonHeader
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
	// The base handler still receives every message, after the dialog is closed and any parse is
	// done.
	super.handleMessage(msg);
    }
    
    final PaymentGoOnActivity paymentGoOnActivity;
}
