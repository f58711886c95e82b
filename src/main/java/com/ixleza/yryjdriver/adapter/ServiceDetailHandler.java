/*
 * Handles the product-detail HTTP response on the main thread after the ToastHandler superclass
 * has processed the message. A 200 body is parsed as JsonHeader<ProductInfo>. On result 0 it shows
 * the first parameter's photo, lists every parameter through a QuoteOptionAdapter and wires the OK
 * button. Any other result shows the server's errmsg as a toast. Parse and IO errors are only
 * printed.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.ServiceInfo;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

class ServiceDetailHandler extends ToastHandler {

	final ServiceDetailCallback callback;
	
	private final ServiceInfo service;
	private final AlertDialog dialog;
	
	ServiceDetailHandler(ServiceDetailCallback callback, Context context, ServiceInfo service, AlertDialog dialog){
		super(context);

		this.callback = callback;
		this.service = service;
		this.dialog = dialog;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg){
		super.handleMessage(msg);
		// msg.what carries the HTTP status; this handler ignores any status other than 200.
		if (msg.what == HttpStatus.SC_OK) {
			JsonHeader<ProductInfo> jsonHeader;
			try {
				
				ObjectMapper mapper = JsonMapper.getMapper();
				
				jsonHeader = mapper.readValue(msg.obj.toString(), new ProductHeaderTypeReference(this));
				
				if(jsonHeader.getResult() == 0) {
						
						//商家产品信息
						ProductInfo product = jsonHeader.getData();
						
						// The logo comes from the first entry's "photo", so the list must not be
						// empty. String concatenation turns the value into text, and a missing key
						// gives "null".
						List<HashMap<String, Object>> productParams = product.getParam();
						
						//为dialog设置商家logo
						this.callback.listener.adapter.imageLoader.display(callback.listener.adapter.logoView, "" + productParams.get(0).get("photo"));
						
						//商品参数列表
						QuoteOptionAdapter adapter = new QuoteOptionAdapter(this.callback.listener.adapter.context, productParams);
						
						this.callback.listener.adapter.listView.removeAllViews();
						this.callback.listener.adapter.listView.setAdapter(adapter);
						
						// The OK button gets its quote listener only after a successful response.
						this.callback.listener.adapter.okButton.setOnClickListener(new ProductQuoteClickListener(this, adapter, product, this.service, dialog));
						

				}else{
					
					Messages.showToast(this.callback.listener.adapter.context, jsonHeader.getErrmsg());
					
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
