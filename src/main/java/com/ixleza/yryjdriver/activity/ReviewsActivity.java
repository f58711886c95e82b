/*
 * Shows the reviews of one store. initViews binds the list, the tab layouts and the count views,
 * reads "storeId" and "storeName" from the intent, shows the store name and creates the
 * ReviewsHandler. loadReviews then wires the back button and requests the store's reviews, with
 * that handler receiving the reply. The tab, count and list views are bound here, but nothing in
 * this class fills them.
 */
package com.ixleza.yryjdriver.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.ReviewAdapter;
import com.ixleza.yryjdriver.entity.Reviews;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;

import org.codehaus.jackson.map.ObjectMapper;

public class ReviewsActivity extends BaseActivity {
	private ProgressDialog progressDialog;
	private ToastHandler reviewsCallback;
	private RelativeLayout backLayout = null;
	private 	TextView storeNameText = null;
	private Intent intent = null;
	ObjectMapper jsonMapper = JsonMapper.getMapper();
	ReviewAdapter reviewAdapter = null;
	MyListView reviewList = null;
	TextView allReviewsText;
	LinearLayout goodTabLayout;
	LinearLayout normalTabLayout;
	LinearLayout badTabLayout;
	TextView goodCountText;
	TextView normalCountText;
	TextView badCountText;
	private String storeId;
	/**
	 * Not assigned anywhere in this class.
	 */
	Reviews reviews;
	
	private void initViews(){
		backLayout = (RelativeLayout) findViewById(R.id.reviews_back);
		storeNameText = (TextView) findViewById(R.id.review_store_name);
		reviewList = (MyListView) findViewById(R.id.review_list);
		allReviewsText = (TextView) findViewById(R.id.reviews_all);
		goodTabLayout = (LinearLayout)findViewById(R.id.reviews_best);
		normalTabLayout = (LinearLayout)findViewById(R.id.reviews_good);
		badTabLayout = (LinearLayout)findViewById(R.id.reviews_bad);
		goodCountText = (TextView) findViewById(R.id.reviews_good_count);
		normalCountText = (TextView) findViewById(R.id.reviews_normal_count);
		badCountText = (TextView) findViewById(R.id.reviews_bad_count);
		progressDialog = new ProgressDialog(this);
		intent = getIntent();
		// Must be read before loadReviews builds the request URL.
		storeId = intent.getStringExtra("storeId");
		intent.getStringExtra("reviewsJson");
		storeNameText.setText(intent.getStringExtra("storeName"));
		// Created after all views are bound, and handed this activity.
		reviewsCallback = new ReviewsHandler(this, this);
	}
	
	/**
	 * Requests "/store/{storeId}/review" with no token, so storeId "s1" gives "/store/s1/review".
	 * It relies on initViews having set storeId and reviewsCallback.
	 */
	private void loadReviews(){
        backLayout.setOnClickListener(new ReviewsBackClickListener(this));
        String reviewsUrl = "/store/"+storeId+"/review";
        HttpHelper.get(this, reviewsUrl, reviewsCallback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reviews);
		
		initViews();
		loadReviews();
	}
}
