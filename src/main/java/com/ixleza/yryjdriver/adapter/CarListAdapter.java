/*
 * Feeds a list of the user's cars to a ListView, one row per car showing brand and series, plate,
 * and a brand logo loaded by BitmapUtils. Rows are recycled through a CarViewHolder kept in each
 * row's tag. Each bind attaches a CarClickListener, which opens the detail screen through the
 * stored activity.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.ProfileActivity;
import com.ixleza.yryjdriver.entity.MyCar;

import java.util.List;

public class CarListAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<MyCar> cars;
	private CarViewHolder holder;
	private BitmapUtils imageLoader;
	/**
	 * Package-private so CarClickListener can start activities from it.
	 */
	ProfileActivity activity;
	
	public CarListAdapter(ProfileActivity activity, List<MyCar> data){
		inflater = LayoutInflater.from(activity);
		holder = new CarViewHolder(this);
		this.activity = activity;
		cars = data;
		imageLoader = new BitmapUtils(activity);
	}
	
	@Override
	public int getCount() {
		// A null list is treated as empty.
		return cars != null ? cars.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_my_profile_car, null);
			// Each row keeps its own holder in its tag.
			holder = new CarViewHolder(this);
			
			holder.detailText = (TextView) convertView.findViewById(R.id.item_car_detail);
			holder.plateText = (TextView) convertView.findViewById(R.id.item_car_no);
			holder.logo = (ImageView) convertView.findViewById(R.id.item_car_logo);
			convertView.setTag(holder);
		} else {
			holder = (CarViewHolder) convertView.getTag();
		}
		MyCar car = cars.get(position);
		// Brand and series are joined with no separator, so brand "X" and series "Y" show as "XY".
		holder.detailText.setText(car.getBrandName()+car.getSeriesName());
		imageLoader.setAnimate(true);
		imageLoader.display(holder.logo, car.getBrandPhoto());
		holder.plateText.setText(car.getPlate());
		
		// Rebound on every call so a recycled row opens the car it now shows, not the one it
		// showed before.
		convertView.setOnClickListener(new CarClickListener(this,car));
		
		return convertView;
	}

}
