/*
 * Backs a ListView of car series stored as string maps. Each getView call either reuses or
 * inflates an item_car_series row. It then writes the model name and asks BitmapUtils to load the
 * image from the img value, showing the default car drawable while it loads.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.ixleza.yryjdriver.R;

import java.util.List;
import java.util.Map;

/**
 * Lists car series; each row shows the map's "model" value as its name and passes its "img" value
 * with displayOptions to imageLoader.
 */
public class CarSeriesAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, String>> series;
	/**
	 * Reassigned on every getView call, so it only holds the row being drawn during that call.
	 */
	private CarSeriesHolder holder = null;
	@SuppressWarnings("unused")
	private Context context = null;
	@SuppressWarnings("unused")
	private ListView listView = null;
	/**
	 * One image loader per adapter, created with the context passed to the constructor.
	 */
	private BitmapUtils imageLoader = null;
	/**
	 * Every row shares this one config, so all images show the same loading drawable.
	 */
	BitmapDisplayConfig displayOptions = null;

	/**
	 * series may be null: getCount then reports zero rows, so getItem and getView are never asked
	 * for a position.
	 */
	public CarSeriesAdapter(Context context, List<Map<String, String>> series, ListView listView) {
		this.inflater = LayoutInflater.from(context);
		this.listView = listView;
		this.series = series;
		this.context = context;

		imageLoader = new BitmapUtils(context);

		displayOptions = new BitmapDisplayConfig();
		displayOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_car));
	}

	@Override
	public int getCount() {

		return series != null ? series.size() : 0;

	}

	@Override
	public Object getItem(int position) {

		return series.get(position);

	}

	@Override
	public long getItemId(int pos) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new holder is made on every call but kept only when a row is inflated; for a recycled
		// row the tag replaces it.
		holder = new CarSeriesHolder(this);

		// A fresh row is inflated and its views cached in a holder stored as the tag; a recycled
		// row takes the holder back from its tag, so the tag must always be a CarSeriesHolder.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_car_series, null);

			holder.logoView = (ImageView) convertView.findViewById(R.id.id_series_car_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.id_series_car_name);

			convertView.setTag(holder);

		} else {

			holder = (CarSeriesHolder) convertView.getTag();

		}

		// Each map should hold "model" and "img"; a missing key gives null for that value.
		Map<String, String> item = series.get(position);

		holder.nameView.setText(item.get("model"));

		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.display(holder.logoView, item.get("img"), displayOptions);

		return convertView;
	}
}
