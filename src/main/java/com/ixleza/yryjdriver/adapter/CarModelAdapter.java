/*
 * Lists car models with a year header shown only on the first row of each run of the same year.
 * Rows are inflated from item_car_model, and their views are cached in a CarModelViewHolder kept
 * as the view tag. The list should be ordered by year, so that each year forms one contiguous
 * group.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.CarModel;

import java.util.List;

public class CarModelAdapter extends BaseAdapter
{
	private CarModelViewHolder holder = null;
	private Activity activity = null;
	private List<CarModel> models = null;

	private LayoutInflater inflater = null;

	public CarModelAdapter(Activity activity, List<CarModel> models)
	{
		this.inflater = LayoutInflater.from(activity);
		this.activity = activity;
		this.models = models;
	}

	@Override
	public int getCount()
	{
		// A null list gives zero rows, so the list shows empty instead of failing.
		return this.models != null ? this.models.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Unlike getCount, this reads the list without a null check.
		return this.models.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CarModel model = this.models.get(position);

		this.holder = new CarModelViewHolder(this);

		if (convertView == null)
		{
			convertView = this.inflater.inflate(R.layout.item_car_model, null);
			this.holder.yearView = (TextView) convertView
					.findViewById(R.id.item_car_model_year);
			this.holder.nameView = (TextView) convertView
					.findViewById(R.id.item_car_model_name);
			this.holder.volumeView = (TextView) convertView
					.findViewById(R.id.item_car_model_volume);
			this.holder.priceView = (TextView) convertView
					.findViewById(R.id.item_car_model_price);

			convertView.setTag(holder);
		}
		else
		{
			this.holder = (CarModelViewHolder) convertView.getTag();
		}

		// Compares the year with the previous row's. For years 2014, 2014, 2015 the header shows
		// on rows 0 and 2 and is hidden on row 1.
		if (position == 0 || model.getYear() != this.models.get(position - 1).getYear())
		{
			this.holder.yearView.setText(model.getYear() + "");
			// Both branches set visibility because a recycled row keeps the state of the row it
			// last showed.
			this.holder.yearView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.holder.yearView.setVisibility(View.GONE);
		}

		this.holder.nameView.setText(model.getName());
		this.holder.volumeView.setText(model.getVolume());
		// The reference price is shown with 万 appended, e.g. 12.5 becomes "12.5万".
		this.holder.priceView.setText(model.getRefPrice() + "万");

		return convertView;
	}
}
