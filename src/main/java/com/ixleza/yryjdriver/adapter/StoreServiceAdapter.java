/*
 * Lists a store's services, one row each with name, price, member price and deal count, and starts
 * a per-service detail flow on click. Each row view carries a map tag holding its current index
 * and its cached StoreServiceHolder. Clicks pass through ServiceItemClickListener,
 * ServiceDetailCallback and ServiceDetailHandler, which use back-references to read the
 * package-private fields here: context, store, services, imageLoader and the dialog views.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.ServiceInfo;
import com.ixleza.yryjdriver.entity.StoreInfo;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

public class StoreServiceAdapter extends BaseAdapter {

	@SuppressWarnings("unused")
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it only refers to the row most recently bound.
	 */
	private StoreServiceHolder holder = null;

	@SuppressWarnings("unused")
	Context context = null;
	private ObjectMapper mapper;
	BitmapUtils imageLoader;
	
	ImageView logoView;
	TextView storeNameView;
	TextView serviceNameView;
	MyListView listView;
	Button okButton;

	StoreInfo store;
	/**
	 * Taken from store.getService(), may be null, and is read by the detail callback by row index.
	 */
	List<ServiceInfo> services;

	public StoreServiceAdapter(Context context, StoreInfo store) {
		this.inflater = LayoutInflater.from(context);
		this.store = store;
		this.services = store.getService();

		this.context = context;
		this.mapper = JsonMapper.getMapper();
		
		imageLoader = new BitmapUtils(context);
		imageLoader.configMemoryCacheEnabled(true);

	}

	@Override
	public int getCount() {
		// A null service list counts as empty.
		return services != null ? services.size() : 0;

	}

	@Override
	public Object getItem(int position) {
		return services.get(position);

	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0; the click flow identifies rows by the "index" in their tag
		// instead.
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ServiceInfo service = services.get(position);

		// The tag is a map: "index" is the row position and "holder" the cached views; the click
		// path reads "index" to find the service.
		Map<String, Object> tag = new HashMap<String, Object>();
		tag.put("index", position);

		// A new holder is made on every call, but on reuse it is replaced by the one cached in the
		// tag, so only freshly inflated views keep it.
		holder = new StoreServiceHolder(this);
		
		// 第一次加载，需要获取View
		if (convertView == null) {

			convertView = this.inflater
					.inflate(R.layout.item_store_service, null);

			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_service_name);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.item_service_price);
			holder.memberPriceView = (TextView) convertView
					.findViewById(R.id.item_service_member_price);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_service_count);

			// Only a freshly inflated view gets a new tag map; recycled views keep theirs and only
			// their index changes.
			tag.put("holder", holder);

			convertView.setTag(tag);

		} else {
			@SuppressWarnings("unchecked")
			Map<String, Object> tagMap = (Map<String, Object>) convertView
					.getTag();
			holder = (StoreServiceHolder) tagMap.get("holder");
			// 复用的View需要更新位置
			tagMap.put("index", position);

		}

		holder.nameView.setText(service.getName());
		// Prices get a "￥" prefix, so 88 shows as "￥88". A deal count of 5 shows as "成交5笔".
		holder.priceView.setText("￥" + service.getPrice());
		holder.memberPriceView.setText("￥" + service.getMemberPrice());
		holder.countView.setText("成交" + service.getDealCount() + "笔");

		// A new listener is set on every bind. Each listener shares this adapter and finds its
		// service through the row's tag index.
		convertView.setOnClickListener(new ServiceItemClickListener(this));

		return convertView;
	}

}
