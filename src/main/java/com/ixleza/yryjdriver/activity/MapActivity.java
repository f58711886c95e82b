/*
 * Shows a Baidu map centred on the position held by AppState, tracks the device with a periodic
 * location client, and places one price-and-score marker for each store in the AppState store
 * list. onCreate does all setup in order: view lookup and the zoom and back listeners, the first
 * camera position, starting the location client, then the first store's panel and the markers, and
 * last the marker and map click listeners. onPause, onResume and onDestroy pass the activity
 * lifecycle on to the MapView. onDestroy stops location updates before tearing the map down.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.BitmapUtils;

import java.util.List;

/**百度地图显示界面
 */
public class MapActivity extends BaseActivity {
	MapView mapView = null;
	BaiduMap baiduMap = null;
	LayoutInflater inflater = null; 
	
	private LocationClient locationClient = null;
	private MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.NORMAL;
	
	boolean followLocation = true;
	
	BitmapDescriptor locationIcon;
	BitmapDescriptor storeMarkerIcon;
	
	/**
	 * Marker of the first store in the list, kept together with its icon in storeMarkerIcon; stays
	 * null when the store list is null or empty.
	 */
	Marker storeMarker;
	
	RouteLine routeLine = null;
	RoutePlanSearch routeSearch = null;
	OverlayManager overlayManager = null;
	
	private RelativeLayout backLayout;
	private ImageView enlargeButton;
	private ImageView narrowButton;
	
	ImageView locateButton;
	LinearLayout storeLayout;
	
	TextView storeNameView;
	TextView storeAddressView;
	TextView storeScoreView;
	TextView storePriceView;
	TextView memberPriceView;
	TextView serviceNameView;
	
	/**
	 * Reassigned for every store in the marker loop, so after onCreate it holds the options of the
	 * last store.
	 */
	private OverlayOptions markerOptions = null;
	
	private List<ListStore> stores = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map);
		
		this.locateButton = (ImageView) this.findViewById(R.id.map_to_me);
		this.enlargeButton = (ImageView) this.findViewById(R.id.map_enlarge);
		this.narrowButton = (ImageView) this.findViewById(R.id.map_to_narrow);
		this.storeLayout = (LinearLayout) this.findViewById(R.id.map_to_store);
		this.storeNameView = (TextView) this.findViewById(R.id.map_store_name);
		this.storeAddressView = (TextView) this.findViewById(R.id.map_store_address);
		this.storeScoreView = (TextView) this.findViewById(R.id.map_store_score);
		this.storePriceView = (TextView) this.findViewById(R.id.map_store_price);
		this.memberPriceView = (TextView) this.findViewById(R.id.map_store_member_price);
		this.serviceNameView = (TextView) this.findViewById(R.id.map_service_name);
		this.backLayout = (RelativeLayout) this.findViewById(R.id.map_back);
		
		this.enlargeButton.setOnClickListener(new MapZoomInListener(this));
		this.narrowButton.setOnClickListener(new MapZoomOutListener(this));
		
		this.backLayout.setOnClickListener(new MapBackListener(this));
		
		this.mapView = (MapView) this.findViewById(R.id.bMap);
		this.baiduMap = this.mapView.getMap();
		
		// The built-in zoom controls are hidden because enlargeButton and narrowButton carry the
		// zoom listeners instead.
		this.mapView.showZoomControls(false);
		
		// First camera position is the AppState position at zoom level 14; it is replaced by the
		// first store's position below when any store exists.
		final LatLng point = new LatLng(AppState.getInstance().getLatitude(), AppState.getInstance().getLongitude());
		this.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(14).build()));
		
		this.inflater = this.getLayoutInflater();
		
		this.baiduMap.setMyLocationEnabled(true);
		this.locationClient = new LocationClient(this.getApplicationContext());
		this.baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(this.locationMode, true, this.locationIcon));
		this.locationClient.registerLocationListener(new MapLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("");
		// Requests a fix every 10000 ms (every 10 seconds), with GPS allowed and an address
		// resolved for each fix; the options are applied before start() so the first request
		// already uses them.
		option.setScanSpan(10000);
		option.setIsNeedAddress(true);
		this.locationClient.setLocOption(option);
		this.locationClient.start();
		
		this.stores = AppState.getInstance().getStores();
		
		// The panel and markers are built only for a non-empty list; with no stores the map keeps
		// the AppState centre. Each store must have a non-null service, since its price, member
		// price and name are read without a check.
		if (this.stores != null && !this.stores.isEmpty()) {
			ListStore firstStore = this.stores.get(0);
			this.storeNameView.setText(firstStore.getName());
			this.storeAddressView.setText(firstStore.getAddress());
			this.storeScoreView.setText(firstStore.getStar() + "");
			this.storePriceView.setText(firstStore.getService().getPrice() + "");
			this.memberPriceView.setText(firstStore.getService().getMemberPrice() + "");
			this.serviceNameView.setText(firstStore.getService().getName());
			
			LatLng storePoint = new LatLng(firstStore.getLatitude(), firstStore.getLongitude());
			
			// Recentres on the first store, overriding the AppState position set above, still at
			// zoom 14.
			MapStatusUpdate update = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(storePoint).zoom(14).build());
			this.baiduMap.setMapStatus(update);
			
			// Tapping the bottom panel always refers to the first store, bound once here.
			this.storeLayout.setOnClickListener(new StoreDetailClickListener(this, firstStore));
			
			// The counter runs from 1 to size and reads element index - 1; with three stores it
			// visits elements 0, 1 and 2, and index == 1 marks the first store.
			for (int index = 1; index <= this.stores.size(); index ++) {
				ListStore store = this.stores.get(index - 1);
				
				LatLng markerPoint = new LatLng(store.getLatitude(), store.getLongitude());
				
				// Copies the store's fields into the marker's extraInfo so they travel with the
				// overlay; price, member price and score are stored as strings, distance as a
				// double.
				Bundle bundle = new Bundle();
				bundle.putString("storeName", store.getName());
				bundle.putString("storeId", store.getId());
				bundle.putString("storePrice", store.getService().getPrice() + "");
				bundle.putString("storeMemPrice", store.getService().getMemberPrice() + "");
				bundle.putString("storeAddress", store.getAddress());
				bundle.putString("storeScore", store.getStar() + "");
				bundle.putDouble("storeDistance", store.getDistance());
				bundle.putString("serviceName", store.getService().getName());
				
				View markerView = this.inflater.inflate(R.layout.marker_map, null);
				ImageView markerBg = (ImageView) markerView.findViewById(R.id.storemap_price_bg);
				
				// Only the first store's marker gets this background drawable; the others keep the
				// marker_map layout default.
				if (index == 1)
					markerBg.setImageDrawable(this.getResources().getDrawable(R.drawable.storemap_sperm_washing));				
	
				TextView priceView = (TextView) markerView.findViewById(R.id.marker_service_price);
				TextView scoreView = (TextView) markerView.findViewById(R.id.marker_service_score);
				// The member price is truncated to an int for the marker label, so 29.9 shows as
				// 29, while the panel and the bundle keep the full value.
				priceView.setText(((int) store.getService().getMemberPrice()) + "");
				scoreView.setText(store.getStar() + "");
				
				// The freshly inflated marker view is drawn to a bitmap, so each store gets its
				// own icon image.
				BitmapDescriptor marker = BitmapDescriptorFactory.fromBitmap(BitmapUtils.viewToBitmap(markerView));
				
				this.markerOptions = new MarkerOptions().position(markerPoint).icon(marker).extraInfo(bundle);
				
				// Only the first marker's handle is kept, so that its icon can be read back into
				// storeMarkerIcon.
				if (index == 1) {
					this.storeMarker = (Marker)(this.baiduMap.addOverlay(this.markerOptions));
					this.storeMarkerIcon = this.storeMarker.getIcon();
				} else {
					this.baiduMap.addOverlay(this.markerOptions);
				}
			}
		}
			
		// Registered after all markers are added, and also when there are no stores.
		this.baiduMap.setOnMarkerClickListener(new StoreMarkerClickListener(this));
		this.baiduMap.setOnMapClickListener(new MapClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Location updates are stopped before the my-location layer is disabled and the map view
		// destroyed.
		this.locationClient.stop();
		
		this.baiduMap.setMyLocationEnabled(false);
		
		this.mapView.onDestroy();
		this.mapView = null;
		
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The MapView needs the activity's pause and resume forwarded to it.
		this.mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		this.mapView.onResume();
	}
}
