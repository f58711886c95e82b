/*
 * Lets the driver pick a car's brand, series, model and photo over four tabs in a pager that
 * cannot be swiped. onCreate sets up the views and reads the "car" extra in initViews, then fills
 * the header and the pager adapter in bindCarInfo. The public static fields expose the header
 * views, the pager and the chosen ids to other classes such as the pager's fragments. Each of
 * these is overwritten by the latest instance. onActivityResult gives every result to PhotoPicker
 * for the photo fragment's image, and on request code 200 with RESULT_OK it uploads the photo for
 * the car's plate.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.SelectCarPagerAdapter;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.fragment.SelectCarPhotoFragment;
import com.ixleza.yryjdriver.util.ImageUploader;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.util.PhotoPicker;
import com.ixleza.yryjdriver.view.CanNotScrollViewPager;
import com.lidroid.xutils.BitmapUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SelectCarActivity extends FragmentActivity {
	/**
	 * Static, so it always points at the pager of the most recently created SelectCarActivity.
	 */
	public static CanNotScrollViewPager viewPager;

	TextView[] tabViews = new TextView[4];

	private RelativeLayout backLayout;

	public static ImageView photoView;
	public static TextView brandView;
	public static TextView detailView;
	public static TextView modelView;

	private TextView brandButton;
	private TextView seriesButton;
	private TextView modelButton;
	private TextView photoButton;

	private BitmapUtils bitmapUtils;

	/**
	 * Set from the "car" extra in initViews and read right after in bindCarInfo, so that extra
	 * must be present.
	 */
	public static MyCar car;
	public static String modelId;
	public static String brandName;
	public static String brandId;
	public static String seriesId;

	private void bindCarInfo() {
		backLayout.setOnClickListener(new SelectCarBackListener(this));

		// Without a brand name, the brand line shows the wash type and the detail and model lines
		// keep their layout text.
		if (car.getBrandName() != null) {
			brandView.setText(car.getBrandName() + "-" + car.getSeriesName());

			// Year 2014, gear "自动" and name "1.6L" give "2014款 自动 1.6L".
			detailView.setText(car.getModelYear() + "款 " + car.getModelGear()
					+ " " + car.getModelName());
			modelView.setText(car.getModelType());
		} else {
			brandView.setText(car.getWashType());
		}

		// ViewPager treats a limit below 1 as 1, so one page on each side of the current page is
		// still kept.
		viewPager.setOffscreenPageLimit(0);
		SelectCarPagerAdapter adapter = new SelectCarPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);

		// Each tab gets a listener carrying its index 0 to 3, but starts unclickable.
		for (int i = 0; i < 4; i++) {
			TextView view = tabViews[i];

			view.setOnClickListener(new CarTabClickListener(this, i));
			view.setClickable(false);
		}

		viewPager.setOnPageChangeListener(new CarPageChangeListener(this));

	}

	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.mycar_back);

		photoView = (ImageView) findViewById(R.id.mycar_photo);
		brandView = (TextView) findViewById(R.id.mycar_brand);
		detailView = (TextView) findViewById(R.id.mycar_detail);
		modelView = (TextView) findViewById(R.id.mycar_model);

		viewPager = (CanNotScrollViewPager) findViewById(R.id.selectcar_viewpager);

		brandButton = (TextView) findViewById(R.id.selectcar_btn_brand);
		seriesButton = (TextView) findViewById(R.id.selectcar_btn_series);
		modelButton = (TextView) findViewById(R.id.selectcar_btn_model);
		photoButton = (TextView) findViewById(R.id.selectcar_btn_photo);

		tabViews[0] = brandButton;
		tabViews[1] = seriesButton;
		tabViews[2] = modelButton;
		tabViews[3] = photoButton;

		// get car from intent
		Intent intent = getIntent();
		car = (MyCar) intent.getSerializableExtra("car");

		this.bitmapUtils = new BitmapUtils(this);
		bitmapUtils.configMemoryCacheEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Messages.logInfo("经过SelectCarActivity.onActivityResult");

		// Called for every result, before the request code is checked, with the photo fragment's
		// static image view as the target.
		PhotoPicker.handleResult(this, SelectCarPhotoFragment.photoView,
				requestCode, resultCode, data, 3, 2);

		if (requestCode == 200 && resultCode == RESULT_OK) {
			try {

				// For user id 42 and plate "a12345" the path is
				// "/driver/42/car/A12345/carPhoto?token=…". The plate is upper-cased before
				// URL-encoding, so non-ASCII characters become UTF-8 percent escapes.
				ImageUploader.uploadImage(
						this,
						"foobar.jpg",
						"/driver" + "/"
								+ MyApplication.getInstance().getUserAccess(this).getId() + "/"
								+ "car" + "/"
								+ URLEncoder.encode(car.getPlate().toUpperCase(), "UTF-8")
								+ "/carPhoto?token="
								+ MyApplication.getInstance().getUserAccess(this)
										.getToken());
				SelectCarPhotoFragment.photoButton.setText("完成");
			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_selectcar);

		initViews();
		bindCarInfo();
	}

}
