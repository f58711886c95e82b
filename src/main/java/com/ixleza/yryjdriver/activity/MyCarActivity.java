/*
 * Shows the car passed in the "car" intent extra, asks the server for the driver's car data again
 * each time the screen resumes, and wires click listeners for the driving-license, delete,
 * car-detail and smart-box rows. onCreate only looks up views and prepares state. All listeners
 * and the request are created, or recreated, in onResume through bindListeners.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.lidroid.xutils.BitmapUtils;

/**我的爱车界面
 */
public class MyCarActivity extends BaseActivity{

	private RelativeLayout backLayout;
	
	MyCar car;
	
	ImageView photoView;
	ImageView drivingLicenseView;
	TextView brandView;
	TextView detailView;
	TextView modelView;
	TextView plateView;
	TextView engineNoView;
	
	BitmapUtils bitmapUtils;
	
	ToastHandler deleteCallback;
	private ToastHandler refreshCallback;
	
	private LinearLayout drivingLicenseLayout;
	private LinearLayout deleteLayout;
	private RelativeLayout carDetailLayout;
	private LinearLayout smartBoxLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycar);
		
		this.initViews();
	}

	private void initViews() {
		this.backLayout  = (RelativeLayout) this.findViewById(R.id.mycar_back);
		this.photoView = (ImageView) this.findViewById(R.id.mycar_photo);
		this.drivingLicenseView = (ImageView) this.findViewById(R.id.mycar_driving_license);
		this.brandView = (TextView) this.findViewById(R.id.mycar_brand);
		this.detailView = (TextView) this.findViewById(R.id.mycar_detail);
		this.modelView = (TextView) this.findViewById(R.id.mycar_model);
		this.plateView = (TextView) this.findViewById(R.id.mycar_plate);
		this.engineNoView = (TextView) this.findViewById(R.id.mycar_engine_no);
		this.drivingLicenseLayout = (LinearLayout) this.findViewById(R.id.mycar_to_driving_license);
		this.deleteLayout = (LinearLayout) this.findViewById(R.id.car_delete);
		this.carDetailLayout = (RelativeLayout) this.findViewById(R.id.mycar_car_detail);
		this.smartBoxLayout = (LinearLayout) this.findViewById(R.id.mycar_smart_box);
		
		Intent intent = this.getIntent();
		// Deserialized from the launching intent; null when no "car" extra was supplied.
		this.car = (MyCar) intent.getSerializableExtra("car");
		
		// Image loader with memory caching on and disk caching off, so loaded images are kept only
		// in memory.
		this.bitmapUtils = new BitmapUtils(this);
		this.bitmapUtils.configMemoryCacheEnabled(true);
		this.bitmapUtils.configDiskCacheEnabled(false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the listeners and callbacks are replaced and the car request is
		// sent again each time the screen comes back to the front.
		this.bindListeners();
	}

	private void bindListeners() {
		this.backLayout.setOnClickListener(new MyCarBackListener(this));
		
		this.refreshCallback = new MyCarRefreshHandler(this, this);
		
		// Builds /driver/{id}/car?token={token} from the current user access, which is read twice
		// here.
		String url = "/driver/" + MyApplication.getInstance().getUserAccess(this).getId() + "/car" + "?token=" + MyApplication.getInstance().getUserAccess(this).getToken();
        HttpHelper.get(this, url, this.refreshCallback);

        this.drivingLicenseLayout.setOnClickListener(new CarDetailClickListener(this));
        
        // The delete callback exists before the delete row becomes clickable.
        this.deleteCallback = new DeleteCarResultHandler(this, this);
        
        this.deleteLayout.setOnClickListener(new DeleteCarClickListener(this));
        
        this.carDetailLayout.setOnClickListener(new SelectCarClickListener(this));
        
        this.smartBoxLayout.setOnClickListener(new SmartBoxClickListener(this));
	}
}
