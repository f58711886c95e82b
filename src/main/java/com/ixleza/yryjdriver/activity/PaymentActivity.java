/*
 * Payment entry screen. It reads the selected products, total fee and credit settings from the
 * intent, builds the order request body and URL, and then requests the driver's wallet. The click
 * listeners for the prepay toggle and the payment rows, and the callbacks they use, are created
 * only in bindListeners, which onCreate does not call. showBalance, showErrorDialog and
 * bindListeners are package-visible, so other classes in this package can drive the screen.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.a.b.handler.NotificationHandler;
import com.sdk.pay.open.handler.NotificationHandlerFactory;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.entity.trade.InfoToGetOrder;
import com.ixleza.yryjdriver.entity.trade.ProductSelected;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.CancelableProgressDialog;

import java.io.IOException;
import java.util.List;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**支付界面
 * 支付入口
 */
public class PaymentActivity extends BaseActivity {

	PaymentActivity activity;
	/**
	 * Static reference to the most recently created payment screen.
	 */
	public static PaymentActivity instance;
	
	private RelativeLayout backLayout;
	RelativeLayout zhifubaoLayout;
	RelativeLayout weixinLayout;
	RelativeLayout otherPayLayout;
	LinearLayout selectorLayout;
	ImageView selectorImage;
	
	TextView prepayView;
	private TextView infoView;
	private TextView thirdPayView;
	
	private List<ProductSelected> products;
	
	private UserAccess user;
	
	double totalFee;
	double prepayAmount;
	double creditAmount;
	
	/**
	 * Credit from the intent, default 0, placed into the order request body.
	 */
	private int creditToUse;
	
	private boolean allowCreditPrepay;
	
	Handler handler;
	
	CancelableProgressDialog loadingDialog;
	
	NotificationHandler imageLoader;
	ToastHandler payCallback;
	
	ToastHandler orderCallback;
	ToastHandler walletCallback;
	
	String orderUrl;
	String paymentUrl;
	
	boolean hasPrepay;
	InfoToGetOrder orderInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		instance = this;
		setContentView(R.layout.activity_payment);
		
		this.backLayout  = (RelativeLayout) this.findViewById(R.id.recharge_back);
		
		this.backLayout.setOnClickListener(new PaymentFinishListener(this));
		
		this.initViews();
		
		this.setupPayment();
	}
	
	private void setupPayment() {
		// When credit prepay is not allowed, only the selector image is hidden; the selector row
		// itself stays.
		if (!this.allowCreditPrepay) {
			this.selectorImage.setVisibility(View.GONE);
		}
		
		this.loadWallet();
	}
	
	final void showErrorDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle("提示");
		builder.setMessage(message);
		// Non-cancelable, so the dialog closes only through its OK button and
		// ExitDialogClickListener.
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new ExitDialogClickListener(this));
		builder.show();
	}
	
	final void showBalance(String money, double balance) {
		this.infoView.setText(money);
		
		// The balance is concatenated unformatted, so 12.5 shows as "12.5" rather than with two
		// decimals.
		this.thirdPayView.setText(balance + "");
	}
	
	private void loadWallet() {
		// Requests /driver/{id}/wallet?token={token}; WalletResultHandler receives the result.
		String url = "/driver/" + this.user.getId() + "/wallet" + "?token=" + this.user.getToken();
        HttpHelper.get(this.activity, url, new WalletResultHandler(this, this.activity));
	}

	/**
	 * Within each step the callbacks are created before the matching payment row becomes
	 * clickable.
	 */
	final void bindListeners() {
		this.selectorLayout.setOnClickListener(new PrepayToggleClickListener(this));
		
		this.initPaymentChannels();
		
		this.initCallbacks();
		
		this.initThirdPay();
	}
	
	private void initPaymentChannels() {
		//微信支付
        this.imageLoader = NotificationHandlerFactory.create(this, "");
        
        this.payCallback = new WechatPrepayHandler(this, this);
        
        this.weixinLayout.setOnClickListener(new WechatPayClickListener(this));
	}

	private void initCallbacks() {
        this.orderCallback = new PassThroughHandler(this, this);
        
        this.handler = new AlipayResultHandler(this);     
      
        this.walletCallback = new AlipayOrderHandler(this, this);

        this.zhifubaoLayout.setOnClickListener(new AlipayPayClickListener(this));
	}
	
	private void initThirdPay() {
		this.otherPayLayout.setOnClickListener(new PayConfirmClickListener(this));
	}

	private void initViews() {
		this.zhifubaoLayout = (RelativeLayout) this.findViewById(R.id.activity_payment_zhifubao);
		this.weixinLayout = (RelativeLayout) this.findViewById(R.id.activity_payment_weixin);
		this.otherPayLayout = (RelativeLayout) this.findViewById(R.id.activity_payment_qita);
		this.selectorImage = (ImageView) this.findViewById(R.id.activity_payment_selector_img);
		this.selectorLayout = (LinearLayout) this.findViewById(R.id.activity_payment_selector);
		this.prepayView = (TextView) this.findViewById(R.id.activity_payment_prepay);
		this.infoView = (TextView) this.findViewById(R.id.activity_payment_info);
		this.thirdPayView = (TextView) this.findViewById(R.id.activity_payment_third_pay);
		
		this.loadingDialog = new CancelableProgressDialog(this.activity);
		
		Intent intent = this.getIntent();
		String strProductToPays = intent.getStringExtra("productToPays");
		
		try {
			// Parse errors are only printed, and products is then passed as-is into orderInfo
			// below.
			this.products = JsonMapper.getMapper().readValue(strProductToPays, new ProductSelectedListTypeRef(this));
		} catch (JsonParseException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.user = MyApplication.getInstance().getUserAccess(this.activity);
		
		String fee = intent.getStringExtra("totalFee");
		// totalFee must be a numeric string; a missing or malformed extra makes parseDouble throw.
		this.totalFee = Double.parseDouble(fee);
		
		this.creditToUse = intent.getIntExtra("creditToUse", 0);
		// Credit prepay is allowed unless the extra says otherwise.
		this.allowCreditPrepay = intent.getBooleanExtra("allowCreditPrepay", true);
		
		// Request body for creating the order: the selected products plus the credit to use.
		this.orderInfo = new InfoToGetOrder();
        this.orderInfo.setTrade(this.products);
        this.orderInfo.setCredit(this.creditToUse);
        
		this.orderUrl = "/trade/driver/" + user.getId() + "/order" + "?token=" + user.getToken();
	}
}
