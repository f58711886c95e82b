/*
 * Store detail screen: it shows a loading dialog, then requests "/store/{storeId}/info" with a
 * StoreDetailHandler that receives this activity. It also builds a StoreReviewCountHandler, which
 * is not sent in this class. onCreate binds the views and sets up BitmapUtils with a placeholder
 * image config before the request. The many package-visible fields let those same-package handlers
 * and listeners reach the views, the dialog and storeInfo. The static instance points at the
 * newest screen so other code can reach it.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.StoreInfo;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.CancelableProgressDialog;
import com.ixleza.yryjdriver.view.MyListView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

// 养车厂详细信息界面
public class StoreDetailActivity extends BaseActivity {
	/**
	 * Each onCreate sets this to the newest screen. onDestroy clears it if it is still this screen.
	 */
	public static StoreDetailActivity instance;
	/** 网络请求回调中 */
	ToastHandler reviewCountCallback;

	/** 网络请求回调中 */
	private ToastHandler storeInfoCallback = null;

	/** 绑定养车厂服务项目 */
	MyListView servicesList = null;

	/** 绑定养车厂图片轮播器 */
	ViewPager picsPager;

	LinearLayout dotLayout;

	List<ImageView> picViews;

	/** 绑定养车厂名称 */
	TextView nameView;
	TextView scoreView = null;

	/** 绑定养车厂距离 */
	TextView distanceView;

	/** 绑定养车厂地址 */
	TextView addressView;

	/** 去养车厂地址 按钮 */
	LinearLayout toRouteLayout;
	private RelativeLayout backLayout;

	private ImageView phoneButton;

	LinearLayout reviewsLayout;

	TextView reviewsView;

	/**
	 * Shows the store_default drawable while a store image is loading.
	 */
	BitmapDisplayConfig displayConfig;

	/**
	 * Shown in onCreate before the request goes out; nothing in this class dismisses it.
	 */
	CancelableProgressDialog loadingDialog;

	/**
	 * Shared mapper from JsonMapper.
	 */
	ObjectMapper mapper = JsonMapper.getMapper();

	ScrollView scrollView = null;

	Intent intent = null;

	StoreInfo storeInfo = null;

	BitmapUtils bitmapUtils = null;

	/**
	 * 加载养车厂信息
	 */
	private void loadStoreInfo() {
		// Get Store Id from the intent
		String storeId = intent.getStringExtra("storeId");
		
		addressView = (TextView) findViewById(R.id.id_store_detail_address);
		
		// Get The Service Info
		storeInfoCallback = new StoreDetailHandler(this,this);
		// Get The Reviews Count
		reviewCountCallback =new StoreReviewCountHandler(this, this);
		
		// Get The Service Info
		 HttpHelper.get(this, "/store/" + storeId + "/info",
		 storeInfoCallback);

	}

	/**
	 * 养车厂图片轮播器 的 Touch Event 监听
	 */
	private void initPicPager() {
		picsPager.setOnTouchListener(new StoreDetailTouchListener(this));

	}

	/**
	 * 初始化参数
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail);

		// Set first, so the static reference is in place before any request starts.
		instance = this;
		//Get Service Info Intent
		intent = getIntent();

		picsPager = (ViewPager) findViewById(R.id.id_store_detail_pics);
		nameView = (TextView) findViewById(R.id.id_store_detail_name);
		addressView = (TextView) findViewById(R.id.id_store_detail_address);
		distanceView = (TextView) findViewById(R.id.store_distance);
		phoneButton = (ImageView) findViewById(R.id.id_store_detail_phone);
		toRouteLayout = (LinearLayout) findViewById(R.id.store_to_route);
		reviewsLayout = (LinearLayout) findViewById(R.id.to_store_reviews);
		backLayout = (RelativeLayout) findViewById(R.id.store_back);
		servicesList = (MyListView) findViewById(R.id.store_services);
		scoreView = (TextView) findViewById(R.id.store_score);
		scrollView = (ScrollView) findViewById(R.id.store_scrollview);
		reviewsView = (TextView) findViewById(R.id.store_reviews);
		dotLayout = (LinearLayout) findViewById(R.id.store_detail_dot);

		bitmapUtils = new BitmapUtils(this);

		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(getResources().getDrawable(R.drawable.store_default));

		loadingDialog = new CancelableProgressDialog(this);
		loadingDialog.show();
		backLayout.setOnClickListener(new StoreDetailCloseListener(this));

		phoneButton.setOnClickListener(new StoreDetailCallListener(this));

		// Runs after every view, the dialog and the image config exist, because its handlers
		// receive this activity.
		loadStoreInfo();
		initPicPager();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared only if no newer screen has replaced it, so destroying an older screen keeps the
		// newer reference.
		if (instance == this)
			instance = null;
	}

}
