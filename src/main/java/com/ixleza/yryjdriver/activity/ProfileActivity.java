/*
 * Shows the driver's profile screen and switches it between a logged-out and a logged-in layout
 * every time the screen resumes. onCreate only binds views. onResume reads the stored UserAccess
 * and registers a push tag built from the user id. Without a UserAccess it hides the account
 * sections and wires the login listeners. With one it shows those sections and sends GET requests
 * for cars, service history, info and wallet, each answered by a handler given this activity.
 * initPayment must run before loadDriverData, because it creates the info and wallet callbacks
 * that those requests pass on.
 */
package com.ixleza.yryjdriver.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;
import com.ixleza.yryjdriver.entity.UserInfo;
import com.ixleza.yryjdriver.entity.Wallet;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.CancelableProgressDialog;
import com.ixleza.yryjdriver.view.CircleImageView;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.HashSet;
import java.util.Set;

import org.codehaus.jackson.map.ObjectMapper;

public class ProfileActivity extends BaseActivity{
	private ToastHandler infoCallback;
	private ToastHandler walletCallback;
	private ToastHandler serviceCallback;
	private ToastHandler carCallback;
	private LinearLayout accountLayout;//账户
	private RelativeLayout serviceHistoryLayout;
	private RelativeLayout driverLayout;
	private Button loginLogoutButton;
	private boolean loggedIn = false; 
	private UserAccess userAccess;
	UserInfo userInfo;
	LinearLayout profileView;//未登录时页面点击监听
	private LinearLayout callServiceLayout;
	private Button rechargeButton;
	private Button addCouponButton;
	
	String historyJson;
	/**
	 * Reset to 0 on every onResume, before either login branch runs.
	 */
	int replyCount = 0;
	int replyLimit = 2;
	TextView historyReviewsCount;
	TextView historyStars;
	TextView historyDate;
	TextView historyContent;
	TextView historyTitle;
	ImageView historyImage;
	Button historyReviewButton;
	LinearLayout alreadyReviewLayout;
	LinearLayout historyLayout;
	private RelativeLayout backLayout = null;
	private LinearLayout settingLayout;
	CircleImageView headPortrait  = null;
	private RelativeLayout toPayOrderLayout;
	TextView phoneText;
	
	TextView prepayText;
	TextView couponText;
	TextView creditText;
	private RelativeLayout addCarLayout;
	Wallet wallet;
	
	ProgressDialog progressDialog = null;
	BitmapUtils bitmapUtils = null;
	MyListView carList;
	
	
	ObjectMapper jsonMapper = JsonMapper.getMapper();
	/**
	 * Points at the most recently created profile screen. onResume also uses it as the context for
	 * the ProgressDialog and the BitmapUtils.
	 */
	public static ProfileActivity instance;
	/**
	 * A new dialog is built on every onResume, and it is shown only on the logged-in path.
	 */
	CancelableProgressDialog loadingDialog;

	/**
	 * Binds the payment views, creates the info and wallet callbacks, and attaches the add-car,
	 * recharge and coupon listeners. It relies on addCarLayout, rechargeButton and addCouponButton
	 * already being bound in onCreate. Because it runs on every logged-in resume, the callbacks
	 * and listeners are replaced each time.
	 */
	private void initPayment(){
		prepayText = (TextView) findViewById(R.id.activity_profile_prepay);
		couponText = (TextView) findViewById(R.id.activity_profile_coupon);
		creditText = (TextView) findViewById(R.id.activity_profile_credit);
		toPayOrderLayout = (RelativeLayout) findViewById(R.id.activity_profile_to_pay_order);
		infoCallback = new ProfileUserInfoHandler(this, this);
		walletCallback = new ProfileWalletHandler(this, this);
		addCarLayout.setOnClickListener(new ProfileAddCarClickListener(this));
		rechargeButton.setOnClickListener(new ProfileTopUpClickListener(this));
		
		addCouponButton.setOnClickListener(new ProfileAccountOpenClickListener(this));
		
	}
	/**
	 * Sends the info and wallet requests for the current driver. It needs a non-null userAccess
	 * and the callbacks from initPayment. For id "ab-12" and token "t", the first URL is
	 * "/driver/ab-12/info?token=t" and the second is "/driver/ab-12/wallet?token=t".
	 */
	private void loadDriverData(){
		String infoUrl = "/driver/"+userAccess.getId()+"/info?token="+userAccess.getToken();
		HttpHelper.get(this, infoUrl, infoCallback);
		
		String walletUrl = "/driver/"+userAccess.getId()+"/wallet?token="+userAccess.getToken();
		HttpHelper.get(this, walletUrl, walletCallback);
		
		// The unpaid-order entry only gets a listener here, so it responds only after a logged-in
		// resume.
		toPayOrderLayout.setOnClickListener(new ProfileWaitPayClickListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		
		instance = this;
		
		// Only view lookups happen here. Listeners and requests wait for onResume, so they match
		// the login state each time the screen comes back.
		accountLayout = (LinearLayout)findViewById(R.id.profile_to_account);
		backLayout = (RelativeLayout) findViewById(R.id.profile_back);
		headPortrait = (CircleImageView) findViewById(R.id.profile_head_portrait);
		driverLayout = (RelativeLayout) findViewById(R.id.profile_to_driver);
		carList = (MyListView) findViewById(R.id.profile_car_list);
		historyImage = (ImageView) findViewById(R.id.activity_profile_history_img);
		historyTitle = (TextView) findViewById(R.id.activity_profile_history_title);
		historyContent = (TextView) findViewById(R.id.activity_profile_history_content);
		historyDate = (TextView) findViewById(R.id.activity_profile_history_date);
		historyStars = (TextView) findViewById(R.id.activity_profile_history_reviews_stars);
		historyReviewsCount = (TextView) findViewById(R.id.activity_profile_history_reviews_count);
		historyReviewButton = (Button) findViewById(R.id.activity_profile_history_review);
		alreadyReviewLayout = (LinearLayout) findViewById(R.id.activity_profile_history_already_review);
		serviceHistoryLayout = (RelativeLayout) findViewById(R.id.activity_profile_service_history);
		phoneText = (TextView) findViewById(R.id.profile_phone);
		loginLogoutButton = (Button) findViewById(R.id.profile_login_logout);
		profileView = (LinearLayout) findViewById(R.id.profile_view);
		historyLayout = (LinearLayout) findViewById(R.id.to_history);
		settingLayout = (LinearLayout) findViewById(R.id.profile_setting);
		addCarLayout = (RelativeLayout) findViewById(R.id.profile_add_car);
		rechargeButton = (Button) findViewById(R.id.activity_profile_recharge);
		addCouponButton = (Button) findViewById(R.id.activity_profile_add_coupon);
		callServiceLayout = (LinearLayout) findViewById(R.id.profile_call_service);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onResume() {
		super.onResume();
		
		loadingDialog = new CancelableProgressDialog(this);
		
		
		//设置Tag
		Set<String> tagSet = new HashSet<String>();
		// Re-read on every resume, so a login or logout done on another screen takes effect when
		// the user returns here.
		userAccess = MyApplication.getInstance().getUserAccess(this);
		if(userAccess!=null){
			// The tag is the user id with every hyphen removed, so "ab-12-cd" becomes "ab12cd".
			// The alias argument is passed as null.
			tagSet.add(userAccess.getId().replace("-", ""));
			
			JPushInterface.setAliasAndTags(getApplicationContext(), null, tagSet);
		}
		
        // These three listeners are attached whether or not a user is logged in.
        backLayout.setOnClickListener(new ProfileBackClickListener(this));
        settingLayout.setOnClickListener(new ProfileSettingsClickListener(this));
        callServiceLayout.setOnClickListener(new ProfileServiceClickListener(this));
        replyCount = 0;

		// Logged-out layout. The portrait, account and service-history sections are hidden, and
		// the phone line shows a not-logged-in prompt. Both the button and the whole profile area
		// lead to login listeners.
		if(userAccess==null){
			loggedIn = false;
			headPortrait.setVisibility(View.GONE);
			accountLayout.setVisibility(View.GONE);
			serviceHistoryLayout.setVisibility(View.GONE);
			phoneText.setText("您还没有登录~");
			loginLogoutButton.setText("登录");
			loginLogoutButton.setOnClickListener(new ProfileLoginButtonClickListener(this));
			profileView.setOnClickListener(new ProfileLoginClickListener(this));
		}else{
			headPortrait.setVisibility(View.VISIBLE);
			accountLayout.setVisibility(View.VISIBLE);
			serviceHistoryLayout.setVisibility(View.VISIBLE);
			loginLogoutButton.setText("退出登录");
			loginLogoutButton.setOnClickListener(new ProfileLogoutClickListener(this));
			
			carCallback = new ProfileCarListHandler(this, this);
			// Follows the same pattern as the other requests, for example
			// "/driver/ab-12/car?token=t" for id "ab-12" and token "t".
			String carUrl = "/driver/"+userAccess.getId() + "/car?token="+userAccess.getToken();
			HttpHelper.get(this, carUrl, carCallback);
			
			serviceCallback = new ProfileHistoryHandler(this, this);
			if(userAccess!=null)HttpHelper.get(this, "/driver/"+userAccess.getId()+"/service?token="+userAccess.getToken(), serviceCallback);
			// The loading dialog is shown after the car and service requests have been sent.
			loadingDialog.show();
			
	        driverLayout.setOnClickListener(new DriverInfoListener(this));
	        progressDialog = new ProgressDialog(instance);        
	        bitmapUtils = new BitmapUtils(instance);
	        progressDialog.setCancelable(true);
	        progressDialog.setCanceledOnTouchOutside(false);           
	        accountLayout.setOnClickListener(new ProfileAccountClickListener(this));
	        // initPayment has to come first, because loadDriverData sends requests with the
	        // callbacks it creates.
	        initPayment();
	        loadDriverData();
		}

	}
}
