/*
 * Runs after a service row's click animation. It reads the row's "index" tag to pick the service.
 * If no user is logged in it shows a login prompt; otherwise it opens a full-width product-detail
 * dialog and requests the product info. The dialog's views are stored on the shared
 * StoreServiceAdapter fields so that ServiceDetailHandler can fill them when the response arrives.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.callback.Callback;
import com.ixleza.yryjdriver.entity.ServiceInfo;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.Map;

/**
 * 点击某个item后的动画回调代码
 * */
class ServiceDetailCallback implements Callback {

	final ServiceItemClickListener listener;
	
	private final View view;
	
	ServiceDetailCallback(ServiceItemClickListener listener,
	        						View view){
		
		this.listener = listener;
		this.view = view;
			
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onComplete() {
		
		MyApplication myApplication = MyApplication.getInstance();
		UserAccess userAccess = myApplication.getUserAccess(this.listener.adapter.context);

		// StoreServiceAdapter.getView sets this map tag and rewrites "index" whenever a row view
		// is reused, so the index matches the row now shown.
		Map<String,Object> tag = (Map<String, Object>) view.getTag();
		int index = (Integer) tag.get("index");
		
		final ServiceInfo service = this.listener.adapter.services.get(index);
		
		
		// A null UserAccess means no one is logged in; the detail request needs its id and token.
		if(userAccess == null){
			
			new AlertDialog.Builder(this.listener.adapter.context).setTitle("提示")
				.setMessage("您尚未登录，请先登录")
				.setPositiveButton("立即登录", new LoginDialogListener(this))
				.setNegativeButton("暂不登录", new CancelDialogListener(this))
				.show();
			
		}else{
			
			final AlertDialog dialog = new AlertDialog.Builder(this.listener.adapter.context).create();
			// The content is replaced only after show(), because AlertDialog installs its own
			// layout when it is first created and would overwrite an earlier setContentView.
			dialog.show();
			
			Window window = dialog.getWindow();
			window.setContentView(R.layout.dialog_service_detail);
			
			// These adapter fields are overwritten each time a dialog opens, so the handler always
			// fills the views of the most recently opened dialog.
			this.listener.adapter.logoView = (ImageView) window.findViewById(R.id.dialog_service_detail_logo);
			this.listener.adapter.storeNameView = (TextView) window.findViewById(R.id.dialog_service_detail_store_name);
			this.listener.adapter.serviceNameView = (TextView) window.findViewById(R.id.dialog_service_detail_service_name);
			this.listener.adapter.listView = (MyListView) window.findViewById(R.id.dialog_service_detail_list);
			this.listener.adapter.okButton = (Button) window.findViewById(R.id.dialog_service_detail_ok);
			
			
			//设置宽度
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			//取消加载页面时候的焦点（ALT_FOCUSABLE）
			window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			
			this.listener.adapter.storeNameView.setText(this.listener.adapter.store.getName());
			
			this.listener.adapter.serviceNameView.setText(service.getName());
			
			// Builds
			// "/productInfo/{userId}/driver/MeasuredCard/{storeId}/{service}?token={token}". The
			// service name is percent-encoded, so for example "a b" becomes "a%20b".
			String uri = "/productInfo/" + userAccess.getId() + "/driver/MeasuredCard/" + this.listener.adapter.store.getId() + "/" + Uri.encode(service.getName()) + "?token=" + userAccess.getToken();
			
			//获取产品详情
			HttpHelper.get(this.listener.adapter.context, uri, new ServiceDetailHandler(this, this.listener.adapter.context, service, dialog));
			
		}


	}

}
