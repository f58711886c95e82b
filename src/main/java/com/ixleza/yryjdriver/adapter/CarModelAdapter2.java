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
 * Lists car models; each row shows the map's "model" value as its name and passes its "img" value
 * with displayOptions to imageLoader.
 */
public class CarModelAdapter2 extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Map<String, String>> models;
	private CarModelHolder holder = null;
	@SuppressWarnings("unused")
	private Context context = null;
	@SuppressWarnings("unused")
	private ListView listView = null;
	private BitmapUtils imageLoader = null;
	BitmapDisplayConfig displayOptions = null;

	/**
	 * models may be null: getCount then reports zero rows, so getItem and getView are never asked
	 * for a position.
	 */
	public CarModelAdapter2(Context context, List<Map<String, String>> models, ListView listView) {
		this.inflater = LayoutInflater.from(context);
		this.listView = listView;
		this.models = models;
		this.context = context;

		imageLoader = new BitmapUtils(context);

		displayOptions = new BitmapDisplayConfig();
		displayOptions.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_car));
	}

	@Override
	public int getCount() {

		return models != null ? models.size() : 0;

	}

	@Override
	public Object getItem(int position) {

		return models.get(position);

	}

	@Override
	public long getItemId(int pos) {

		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = new CarModelHolder(this);

		// A fresh row is inflated and its views cached in a holder stored as the tag; a recycled
		// row takes the holder back from its tag, so the tag must always be a CarModelHolder.
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_car_series, null);

			holder.logoView = (ImageView) convertView.findViewById(R.id.id_series_car_img);
			holder.nameView = (TextView) convertView.findViewById(R.id.id_series_car_name);

			convertView.setTag(holder);

		} else {

			holder = (CarModelHolder) convertView.getTag();

		}

		// Each map should hold "model" and "img"; a missing key gives null for that value.
		Map<String, String> model = models.get(position);

		holder.nameView.setText(model.get("model"));

		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.display(holder.logoView, model.get("img"), displayOptions);

		return convertView;
	}
}
