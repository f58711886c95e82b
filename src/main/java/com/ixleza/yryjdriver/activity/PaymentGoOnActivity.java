/*
 * Continues payment of an existing order identified by the "orderId" extra. It builds that order's
 * URL and offers two payment rows, whose callbacks and click listeners are set up in onCreate.
 * initViews runs before init because init attaches listeners to the rows that initViews looks up.
 * initViews also clears the success return held by the Trades singleton.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.d.a.b.handler.NotificationHandler;
import com.sdk.pay.open.handler.NotificationHandlerFactory;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.entity.trade.Trades;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.view.CancelableProgressDialog;

/**继续支付
 */
public class PaymentGoOnActivity extends BaseActivity {

	/**
	 * Static reference to the most recently created screen, also used as the context for the
	 * dialogs.
	 */
	public static PaymentGoOnActivity instance;
	
	private RelativeLayout backLayout;
	RelativeLayout zhifubaoLayout;
	RelativeLayout weixinLayout;
	
	ToastHandler zhifubaoCallback;
	ToastHandler weixinCallback;
	
	Handler handler;
	
	NotificationHandler imageLoader;
	
	private UserAccess user;
	
	CancelableProgressDialog loadingDialog;
	
	String orderUrl;
	String returnUrl;
	
	private String orderId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		
		this.setContentView(R.layout.activity_payment_go_on);
		
		this.backLayout  = (RelativeLayout) this.findViewById(R.id.recharge_back);
		this.backLayout.setOnClickListener(new PaymentCloseClickListener(this));
		
		this.initViews();
		
		this.init();
	}

	private void init() {
		this.initPayment();
		this.initListeners();
	}
	
	/**
	 * Non-cancelable dialog that closes only through PaymentExitDialogListener.
	 */
	final void showErrorDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		builder.setTitle("提示");
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new PaymentExitDialogListener(this));
		builder.show();
	}

	private void initPayment() {
		//微信支付
        this.imageLoader = NotificationHandlerFactory.create(this, "");
        	
        // The callback is created before the row becomes clickable; initListeners follows the same
        // order.
        this.weixinCallback = new WechatPrepayHandler2(this, this);
        
        this.weixinLayout.setOnClickListener(new WechatPayClickListener2(this));
	}
	
	private void initListeners() {
        this.handler = new PaymentResultHandler(this);     
      
        this.zhifubaoCallback = new AlipayOrderHandler2(this, this);

        this.zhifubaoLayout.setOnClickListener(new PaymentAlipayButtonClickListener(this));
	}

	private void initViews() {
		this.zhifubaoLayout = (RelativeLayout) this.findViewById(R.id.activity_payment_zhifubao);
		this.weixinLayout = (RelativeLayout) this.findViewById(R.id.activity_payment_weixin);
		
		this.loadingDialog = new CancelableProgressDialog(instance);
		
		Intent intent = this.getIntent();
		this.orderId = intent.getStringExtra("orderId");
		
		this.user = MyApplication.getInstance().getUserAccess(instance);
        // Builds /trade/driver/{id}/order/{orderId}?token={token} for the order being paid.
        this.orderUrl = "/trade/driver/" + user.getId() + "/order" + "/" + this.orderId + "?token=" + user.getToken();
        
        // Resets the shared success return before this payment starts.
        Trades.getInstance().setSuccessReturn(null);
	}
}
