/*
 * Lists the user's cars for traffic-ticket lookup. Each row shows the plate, a "brand.series" line
 * and a brand logo loaded by BitmapUtils, and a click goes to a CarTicketClickListener for that
 * car. Each newly inflated row also appends its nested rule list and its "searching" label to
 * ruleLists and searchingViews. Those lists therefore grow by one entry per inflated view, in
 * inflation order, not one per car position, and recycled rows add nothing.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.view.MyListView;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

public class TrafficTicketCarAdapter extends BaseAdapter {
	
	List<MyCar> cars = null;
	Context context = null;
	private CarItemHolder holder = null;
	private LayoutInflater inflater = null;
	ObjectMapper mapper;
	
	ToastHandler contentHandler;
	ToastHandler urlHandler;
	
	//网络图片加载框架
	private BitmapUtils imageLoader;
	//子listview集合
	List<MyListView> ruleLists;
	//“正在查询。。。”集合
	List<TextView> searchingViews;
	String ticketHost;

	/**
	 * With a null context nothing is assigned, so cars, the inflater and both lists stay null.
	 */
	public TrafficTicketCarAdapter(Context context,List<MyCar> cars) {
		if (context != null) {
			this.context = context;
			this.cars = cars;
			this.inflater = LayoutInflater.from(context);
			
			this.mapper = JsonMapper.getMapper();

			this.ruleLists = new ArrayList<MyListView>();
			this.searchingViews = new ArrayList<TextView>();
			
			this.imageLoader = new BitmapUtils(context);

		}
	}

	@Override
	public int getCount() {
		// Requires a non-null cars list.
		return this.cars.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A new holder is made on every call and is replaced by the cached one when a view is
		// reused.
		holder = new CarItemHolder(this);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_traffic_ticket_car, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.item_car_logo);
			holder.title = (TextView) convertView.findViewById(R.id.item_car_No);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.item_car_detail);
			
			holder.searchingView = (TextView)convertView
					.findViewById(R.id.is_serching);
			
			holder.ruleList = (MyListView) convertView
					.findViewById(R.id.break_rule_list);
			
			this.ruleLists.add(holder.ruleList);
			this.searchingViews.add(holder.searchingView);
			
			
			convertView.setTag(R.id.tag_first, holder);
			// The position is stored only when the view is inflated and is not updated on reuse,
			// so it records the first position that view showed.
			convertView.setTag(R.id.tag_second, position);
			
		} else {
			holder = (CarItemHolder) convertView.getTag(R.id.tag_first);
	
		}
		
		MyCar car = this.cars.get(position);
		holder.title.setText(car.getPlate());
		// A brand name X and series name Y display as "X.Y".
		holder.subtitle.setText(car.getBrandName()+"."+car.getSeriesName());
		
		// Memory caching is switched on again on every bind before the logo is displayed.
		imageLoader.configMemoryCacheEnabled(true);
		imageLoader.display(holder.logo, car.getBrandPhoto());
		
		// A new listener is set on every bind, tied to the car now shown in this row.
		convertView.setOnClickListener(new CarTicketClickListener(this, car));

		return convertView;
	}
	
}
