/*
 * Handles taps on store markers: it restores the previously selected marker's icon, swaps the
 * tapped marker's icon for a rendered price-and-score badge, fills the store info panel from the
 * marker's extra bundle and centres the map on the marker. The activity's storeMarker and
 * storeMarkerIcon fields carry the selection from one tap to the next.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.BitmapUtils;

/**
 * 地图店家标志点击事件监听类
 *
 */
class StoreMarkerClickListener implements BaiduMap.OnMarkerClickListener {

	final MapActivity activity;
	StoreMarkerClickListener(MapActivity activity){
		
		this.activity = activity;
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {

		// 获得marker中的数据
		
		Bundle bundle = marker.getExtraInfo();
		// Markers whose bundle is missing or has no storeName are left untouched.
		if (bundle == null || bundle.getString("storeName") == null){
			
			return false;
		}
		
		if (activity.storeMarker != null && activity.storeMarkerIcon != null ){
			
			// 恢复原先被点击后的店家标志显示
			activity.storeMarker.setIcon(activity.storeMarkerIcon);
		}
		
		// 将当前点击的标志保存下来
		activity.storeMarker = marker;
		// The icon is saved before it is replaced below, so the next tap on another marker can put
		// this original back.
		activity.storeMarkerIcon = marker.getIcon();
		
		// 创建用作选中标志图标的视图
		View popView = activity.inflater.inflate(R.layout.marker_map, null);
		// 设置弹窗中的背景图标
		((ImageView)popView.findViewById(R.id.storemap_price_bg)).setImageDrawable(activity.getResources()
				.getDrawable(R.drawable.storemap_sperm_washing));
		// 设置弹窗中显示的价格
		TextView popPriceView =  (TextView)popView.findViewById(R.id.marker_service_price);
		// 设置弹窗中显示的星级
		TextView popScoreView =  (TextView)popView.findViewById(R.id.marker_service_score);
		
		// 设置弹窗中的价格为店家的会员价格
		popPriceView.setText("￥" + bundle.getString("storeMemPrice"));
		// 设置弹窗中的服务评分
		popScoreView.setText(bundle.getString("storeScore"));
		// The badge view is drawn to a bitmap because a marker icon takes an image rather than a
		// live view; storeMemPrice shows both here and in the panel.
		marker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapUtils.viewToBitmap(popView)));
		
		// 设置店家信息窗口的详细信息
		// 店家名称
		activity.storeNameView.setText(bundle.getString("storeName"));
		// 店家地址
		activity.storeAddressView.setText(bundle.getString("storeAddress"));
		// 店家服务评分
		activity.storeScoreView.setText(bundle.getString("storeScore"));
		// 店家服务价格
		activity.storePriceView.setText(bundle.getString("storePrice"));
		// 店家会员价格
		activity.memberPriceView.setText(bundle.getString("storeMemPrice"));	
		// 服务名称
		activity.serviceNameView.setText(bundle.getString("serviceName"));
		// 设置点击弹出式窗口详细信息事件监听
		activity.storeLayout.setOnClickListener(new StoreDetailBundleClickListener(this, bundle));
		
		// 将marker所在的位置点击点移至中心
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(marker.getPosition());
		activity.baiduMap.animateMapStatus(mapStatusUpdate);

		return false;
	}

}
