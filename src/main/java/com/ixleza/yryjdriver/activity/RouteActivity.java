/*
 * Shows a Baidu map centred on the position held in AppState, draws a driving route to a
 * destination passed in the launching Intent, and prepares Baidu navigation. onCreate binds the
 * views, starts navigation-engine init only when external storage is mounted, centres the map at
 * zoom 16, and fills the store labels from the "storeInfo" extra. It then starts a LocationClient
 * that reports every 3 seconds and sends a driving route search whose result goes to
 * DrivingRouteResultListener. The lifecycle overrides forward back presses, configuration changes,
 * pause and resume to the BNavigator singleton and the map view, and onDestroy releases them. The
 * non-private fields are visible to the same-package listeners that receive this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationConfiguration.LocationMode;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.ui.routeguide.BNavigator;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.StoreInfo;
import com.ixleza.yryjdriver.location.AppState;

/**
 * 显示路线地图界面
 */
public class RouteActivity extends BaseActivity {
	/** 返回上一个界面 */
	private RelativeLayout backLayout;
	private LinearLayout navigationLayout;
	Button navigationButton;
	/** 回到定位位置 */
	ImageView routeToMeButton;
	/** 百度地图控件 */
	MapView mapView = null;
	/** 百度地图管理 */
	BaiduMap baiduMap = null;

	Intent intent = null;

	/** 地图放大 */
	private ImageView enlargeButton;
	/** 地图缩小 */
	private ImageView narrowButton;
	/**
	 * Starts false and is never set inside this class, so any change comes from code holding this
	 * activity, such as the engine callback built in onCreate.
	 */
	boolean naviEngineReady = false;
	private LocationClient locationClient = null;

	/**
	 * Passed to MyLocationConfiguration in onCreate together with markerIcon, which is never
	 * assigned here and so is null.
	 */
	private MyLocationConfiguration.LocationMode locationMode = LocationMode.NORMAL;
	private boolean followLocation = true;

	private BitmapDescriptor markerIcon;

	private TextView storeNameView;
	private TextView storeDistanceView;
	private TextView storeAddressView;

	private StoreInfo storeInfo;

	private RoutePlanSearch routePlanSearch = null;
	DrivingRouteOverlay drivingOverlay = null;

	@Override
	public void onBackPressed() {
		// The navigator is told first because super.onBackPressed finishes the activity.
		BNavigator.getInstance().onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Forwarded before super so the navigator sees the new configuration while the activity
		// handles it.
		BNavigator.getInstance().onConfigurationChanged(newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route);
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
		// initial the map
		mapView = (MapView) findViewById(R.id.id_route_map);
		backLayout = (RelativeLayout)findViewById(R.id.route_back);
		navigationButton=(Button)findViewById(R.id.navigation);
		navigationLayout=(LinearLayout)findViewById(R.id.navigation2);
		routeToMeButton = (ImageView) findViewById(R.id.route_to_me);
		enlargeButton = (ImageView) findViewById(R.id.route_enlarge);
		narrowButton = (ImageView) findViewById(R.id.route_to_narrow);
		storeNameView = (TextView) findViewById(R.id.route_store_name);
		storeDistanceView = (TextView) findViewById(R.id.route_store_distance);
		storeAddressView = (TextView) findViewById(R.id.route_store_address);

		// initial the Navigation Engine
		NaviEngineInitCallback naviCallback=new NaviEngineInitCallback(
				this);
		// Navigation-engine init runs only with mounted external storage, because the engine is
		// given the storage root as its path; otherwise NaviEngineInitCallback is never handed to
		// the engine here.
		if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			String sdcardPath = Environment.getExternalStorageDirectory().toString();
			BaiduNaviManager.getInstance().initEngine(this, sdcardPath, naviCallback, null);
		}


		// 放大地图
		enlargeButton.setOnClickListener(new RouteZoomInListener(this));
		// 缩小地图
		narrowButton.setOnClickListener(new RouteZoomOutListener(this));

		// 关闭界面
		backLayout.setOnClickListener(new RouteBackClickListener(this));

		// set zoom button not shown on the map
		mapView.showZoomControls(false);
		// initial the map manager
		baiduMap = mapView.getMap();

		// set Map status
		LatLng myLatLng = new LatLng(AppState.getInstance().getLatitude(),
				AppState.getInstance().getLongitude());

		// Sets the camera at once, centred on the AppState position at zoom 16, so the map never
		// opens at its default view.
		MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(myLatLng)
				.zoom(16.0f).build());

		baiduMap.setMapStatus(update);

		// newLatLng moves only the centre, so the animation keeps the zoom of 16 set just above.
		MapStatusUpdate msUpdate = MapStatusUpdateFactory
				.newLatLng(new LatLng(AppState.getInstance().getLatitude(),
						AppState.getInstance().getLongitude()));
		baiduMap.animateMapStatus(msUpdate);

		// Get The Store Info
		intent = getIntent();

		// Without a "storeInfo" extra all three labels are cleared rather than left at their
		// layout text.
		storeInfo = (StoreInfo) intent.getSerializableExtra("storeInfo");
		if (storeInfo != null) {
			storeNameView.setText(storeInfo.getName());
			// For a distance of 12.5 this shows "全程12.5公里".
			storeDistanceView.setText("全程" + storeInfo.getDistance() + "公里");
			storeAddressView.setText(storeInfo.getAddress());
		} else {
			storeNameView.setText("");
			storeDistanceView.setText("");
			storeAddressView.setText("");
		}

		// initial location manager
		baiduMap.setMyLocationEnabled(true);
		// Built on the application context rather than the activity, and stopped in onDestroy.
		locationClient = new LocationClient(getApplicationContext());

		// Set location client configeration
		baiduMap
				.setMyLocationConfigeration(new MyLocationConfiguration(
						locationMode, true, markerIcon));

		// init location client
		RouteLocationListener locationListener = new RouteLocationListener(this);
		// The listener is registered before start so the first fix is delivered to it.
		locationClient.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		// bd09ll gives coordinates in Baidu's own system, the same one the map uses, so fixes can
		// be drawn without conversion.
		option.setCoorType("bd09ll");
		// A scan span of 3000 ms asks for a fix every 3 seconds until locationClient.stop runs in
		// onDestroy.
		option.setScanSpan(3000);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		locationClient.start();

		// Router Search Initial
		routePlanSearch = RoutePlanSearch.newInstance();

		// Route Search Result Lisenter
		OnGetRoutePlanResultListener routeListener =new DrivingRouteResultListener(this);

		// Set The Router Search Result Lisenter
		routePlanSearch.setOnGetRoutePlanResultListener(routeListener);

		// The route starts from the position stored in AppState, not from the client started
		// above, which may not have reported yet.
		LatLng startLatLng=new LatLng(AppState.getInstance().getLatitude(),
				AppState.getInstance().getLongitude());
		// Missing "lat" or "lng" extras default to 0, so the end point falls back to latitude 0,
		// longitude 0.
		LatLng endLatLng=new LatLng(intent.getDoubleExtra("lat",0),intent.getDoubleExtra("lng",0));

		PlanNode startPoint=PlanNode.withLocation(startLatLng);
		PlanNode endPoint=PlanNode.withLocation(endLatLng);

		// Both the button and the surrounding layout get their own click listener.
		navigationButton.setOnClickListener(new NavigateClickListener(this));
		navigationLayout.setOnClickListener(new RouteNaviClickListener(this));


		// 请求路径规划 搜索
		routePlanSearch.drivingSearch((new DrivingRoutePlanOption())
				.from(startPoint).to(endPoint));

	}

	@Override
	protected void onDestroy() {
		// Teardown runs navigator, route-planner observer, location client, search and location
		// layer before mapView.onDestroy, and mapView is then dropped.
		BNavigator.destory();
		BNRoutePlaner.getInstance().setObserver(null);
		locationClient.stop();
		routePlanSearch.destroy();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The navigator pauses before super, and the map controller and map view pause after it;
		// onResume mirrors the same order.
		BNavigator.getInstance().pause();
		super.onPause();
		BNMapController.getInstance().onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		BNavigator.getInstance().resume();
		super.onResume();
		BNMapController.getInstance().onResume();
		mapView.onResume();
	}


}
