/*
 * Lists the driver's orders in a vertical RecyclerView and fetches them from the server each time
 * the screen resumes; an OrderListHandler receives the response. A boolean "waitPay" extra
 * switches the title to the pending-payment wording.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.http.HttpHelper;

/**订单信息界面
 */
public class OrderActivity extends BaseActivity {

	OrderActivity activity;

	RecyclerView recyclerView;
	private RelativeLayout backLayout;
	boolean waitPay;
	private TextView titleView;
	TextView notifyView;	
	
	private UserAccess user;
	
	TextView noOrderView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_order);
		this.activity = this;
		
		this.initViews();
	}

	private void initViews() {
		this.backLayout = (RelativeLayout) this.findViewById(R.id.activity_back);
		this.titleView = (TextView) this.findViewById(R.id.activity_title);
		this.notifyView = (TextView) this.findViewById(R.id.activity_order_notify);
		
		this.recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
		this.noOrderView = (TextView) this.findViewById(R.id.activity_order_no_order);
		
         LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
         this.recyclerView.setLayoutManager(layoutManager);    	
         this.recyclerView.setHasFixedSize(true);		
		
         // User access is read once at creation, so every reload uses the id and token held at
         // that time.
         this.user = MyApplication.getInstance().getUserAccess(this.activity);
         
 		Intent intent = this.getIntent();
 		// Defaults to false when the extra is absent, which leaves the layout's own title in
 		// place.
 		this.waitPay = intent.getBooleanExtra("waitPay", false);		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		this.loadOrders();
	}

	private void loadOrders() {
		this.backLayout.setOnClickListener(new OrderBackListener(this));
		
		// Only the title depends on waitPay; the request below is the same either way.
		if (this.waitPay)
			this.titleView.setText("待支付订单");
		
		// Requests /trade/driver/{id}/order?token={token}.
		String url = "/trade/driver/" + user.getId() + "/order" + "?token=" + user.getToken();
        HttpHelper.get(this.activity, url, new OrderListHandler(this, this.activity));
	}

}
