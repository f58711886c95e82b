/*
 * Shows a promotion web page in a WebView and hosts the Baidu navigation engine, forwarding this
 * activity's lifecycle callbacks to it. initViews reads the page URL and the other extras from the
 * intent, hides the route and share buttons when their data is missing, configures the WebView and
 * starts the navigation engine. loadPage then builds the final URL and wires the back and share
 * buttons. It has to run after initViews, because it reads the webView and homepage fields that
 * initViews sets.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.UserAccess;

public class PromotionShareActivity extends BaseActivity {
	RelativeLayout routeLayout;
	double latitude;
	double longitude;
    
    String shareText;
    String content;
    String name;
    private String homepage;
    private WebView webView;
    private RelativeLayout backLayout;
    private RelativeLayout shareLayout;
    private Intent intent;
    private String cardUuid;

	private void initViews(){
		backLayout = (RelativeLayout) findViewById(R.id.promotion_back);
		shareLayout = (RelativeLayout) findViewById(R.id.promotion_share);
		routeLayout = (RelativeLayout) findViewById(R.id.promotion_route);
		webView = (WebView) findViewById(R.id.promotion_web);
		
		WebSettings settings = webView.getSettings();
		
		intent = getIntent();
		this.homepage = intent.getStringExtra("homepage");
		this.content = intent.getStringExtra("content");
		this.name = intent.getStringExtra("name");
		this.shareText = intent.getStringExtra("share");
		this.cardUuid = intent.getStringExtra("cardUuid");
		// A missing coordinate extra comes back as 0.
		this.latitude= intent.getDoubleExtra("latitude",0);
		this.longitude = intent.getDoubleExtra("longitude",0);
		
		// A value of 0 counts as "no location": if either coordinate is exactly 0, the route
		// button is hidden.
		if(latitude==0||longitude==0)routeLayout.setVisibility(View.GONE);
		
		// The share button is hidden when the share text is null or empty.
		if(shareText==null||shareText.equals(""))shareLayout.setVisibility(View.GONE);

		CookieManager.getInstance().setAcceptCookie(true);
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient());
		// JavaScript and zoom are enabled. Wide viewport together with overview mode makes the
		// page fit the screen width.
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		
		PromotionNaviInitListener naviInitListener = new PromotionNaviInitListener(this);
		
		// The navigation engine is initialised only when external storage is mounted, with the
		// storage root as its path. Otherwise initEngine is not called at all.
		if (Environment.getExternalStorageState().equalsIgnoreCase(
				Environment.MEDIA_MOUNTED)) {
			String sdcardPath = Environment.getExternalStorageDirectory()
					.toString();
			BaiduNaviManager.getInstance().initEngine(this, sdcardPath,
					naviInitListener, null);
		} 
	}
	
	/**
	 * When logged in, the driver's credentials are appended to the homepage URL. The separator
	 * depends on whether the URL already has a query. For example, "/p?x=1" becomes
	 * "/p?x=1&driverUuid=u&driverToken=t", and "/p" becomes "/p?driverUuid=u&driverToken=t". The
	 * cardUuid parameter is added only when it is non-null and non-empty.
	 */
	private void loadPage(){
		UserAccess ua = MyApplication.getInstance().getUserAccess(this);
		if(ua==null){
			webView.loadUrl(this.homepage);
		}else{
			String uuid = ua.getId();
			String token = ua.getToken();
			webView.loadUrl(this.homepage+(homepage.contains("?")?"&":"?")+"driverUuid="+uuid+"&driverToken="+token+(((cardUuid==null||cardUuid.length()==0))?"":("&cardUuid="+cardUuid)));
		}
		
		backLayout.setOnClickListener(new PromotionShareCloseListener(this));
		shareLayout.setOnClickListener(new ShareClickListener(this));
	}
	

	@Override
	public void onBackPressed() {
		// The navigator handles the back press before the default behaviour closes the activity.
		BNavigator.getInstance().onBackPressed();
		super.onBackPressed();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_promotion_share);
		
		initViews();
		loadPage();
	}

	@Override
	public void onDestroy() {
		// The navigator is destroyed and the route planner's observer is detached before the
		// activity itself is torn down.
		BNavigator.destory();
		BNRoutePlaner.getInstance().setObserver(null);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// The navigator pauses before the activity pauses, and the map controller pauses after it.
		// onResume mirrors this order.
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();

	}

	@Override
	public void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
	}
	
}
