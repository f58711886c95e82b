/*
 * Binds ListStore records to text-only rows of the item_welcome_store layout, showing name,
 * address, distance, review count, one service with its member price, and a star level. A row's
 * child views are looked up once when it is inflated and kept in a StoreViewHolder stored as the
 * row's tag. Tapping the reviews area opens that store's reviews through a
 * StoreReviewsClickListener built for the row.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.ListStore;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

	/**
	 * Package-private because StoreReviewsClickListener starts ReviewsActivity from this activity.
	 */
	Activity activity = null;
	private LayoutInflater inflater;
	private List<ListStore> stores;
	/**
	 * Replaced on every getView call; it only holds the current row's views during that call.
	 */
	private StoreViewHolder holder = null;

	public StoreListAdapter(Activity activity, List<ListStore> stores) {
		inflater = LayoutInflater.from(activity);
		this.stores = stores;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows.
		int count = 0;
		if (stores != null) {
			count = stores.size();
		}
		return count;
	}

	
	
	
	@Override
	public Object getItem(int position) {
		return stores.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = new StoreViewHolder(this);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_welcome_store, null);
			
			holder.toReviews     = (LinearLayout) convertView.findViewById(R.id.home_to_reviews);
			holder.storeName = (TextView) convertView.findViewById(R.id.id_store_name);
			holder.storeAddress = (TextView) convertView
					.findViewById(R.id.id_store_address);
			holder.distance = (TextView) convertView.findViewById(R.id.id_distance);
			holder.review = (TextView) convertView.findViewById(R.id.id_washpolish_message);//评论
			holder.serviceName = (TextView) convertView.findViewById(R.id.item_welcome_store_service_name);
			holder.nowPrice = (TextView) convertView
					.findViewById(R.id.id_service_nowPrice);
			holder.starLevel = (TextView) convertView
					.findViewById(R.id.id_star_level);//星级
			convertView.setTag(holder);
		} else {
			// A recycled row's tag is always the holder set in the branch above.
			holder = (StoreViewHolder) convertView.getTag();
		}

		ListStore store = stores.get(position);

		holder.storeName.setText(store.getName());
		holder.storeAddress.setText(store.getAddress());
		// Distance is shown with a "km" suffix.
		holder.distance.setText(store.getDistance() + "km");
		holder.review.setText(store.getReview()+"");//评论条数
		// getService must be non-null for every store, or binding the row throws.
		holder.serviceName.setText(store.getService().getName());
		// The member price is prefixed with the full-width currency sign U+FFE5.
		holder.nowPrice.setText("\uffe5" + store.getService().getMemberPrice());
		holder.starLevel.setText(store.getStar()+"");
		
		// A new listener is built on each bind, so a recycled row opens reviews for the store it
		// now shows.
		holder.toReviews.setOnClickListener(new StoreReviewsClickListener(this, store));

		return convertView;
	}

}
