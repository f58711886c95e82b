/*
 * Binds ListStore records to rows of the item_welcome_store_img layout. Each row shows a store
 * photo, name, address, distance, review count, one service with its member and regular prices,
 * and a star score. A row's child views are looked up once when it is inflated and kept in a
 * StoreImageViewHolder stored as the row's tag. The photo comes from a cached local file when
 * ImageCache supplies one; otherwise it is loaded from the network through the shared BitmapUtils
 * loader. Tapping the reviews area passes the adapter and that row's store to a
 * StoreClickListener.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.util.ImageCache;

import java.util.List;

public class StoreImageListAdapter extends BaseAdapter {

	/**
	 * Package-private so listener classes built with this adapter can reach the activity.
	 */
	Activity activity = null;
	private LayoutInflater inflater;
	private List<ListStore> stores;
	/**
	 * Replaced on every getView call; it only holds the current row's views during that call.
	 */
	private StoreImageViewHolder holder = null;
	private BitmapUtils imageLoader = null;
	/**
	 * Kept so getView can attach the scroll listener that pauses image loading.
	 */
	private ListView listView = null;
	private BitmapDisplayConfig displayConfig = null;

	public StoreImageListAdapter(Activity activity, List<ListStore> stores,
			ListView listView) {
		inflater = LayoutInflater.from(activity);
		this.stores = stores;
		this.activity = activity;
		this.listView = listView;
		imageLoader = new BitmapUtils(activity);
		displayConfig = new BitmapDisplayConfig();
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
		holder = new StoreImageViewHolder(this);
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_welcome_store_img, null);
			holder.storeImage = (ImageView) convertView
					.findViewById(R.id.store_list_img_bg);
			holder.toReviews = (RelativeLayout) convertView
					.findViewById(R.id.home_to_reviews);
			holder.storeName = (TextView) convertView.findViewById(R.id.id_store_name);
			holder.storeAddress = (TextView) convertView
					.findViewById(R.id.id_store_address);
			holder.distance = (TextView) convertView.findViewById(R.id.id_distance);
			holder.review = (TextView) convertView.findViewById(R.id.id_store_review);
			holder.serviceName = (TextView) convertView
					.findViewById(R.id.item_welcome_store_service_name);
			holder.nowPrice = (TextView) convertView
					.findViewById(R.id.id_service_nowPrice);
			holder.oldPrice = (TextView) convertView
					.findViewById(R.id.id_service_oldPrice);
			holder.star = (TextView) convertView.findViewById(R.id.id_store_star);
			convertView.setTag(holder);
		} else {
			// A recycled row's tag is always the holder set in the branch above.
			holder = (StoreImageViewHolder) convertView.getTag();
		}

		ListStore store = stores.get(position);

		// 从URL加载图片到listview item的imageview，有缓存模式
		String picUrl = store.getPhoto();
		// The photo value must be non-null, since contains is called on it. A value containing
		// "http" is first passed to ImageCache.loadCachedImage.
		if (picUrl.contains("http")) {
			picUrl = ImageCache.loadCachedImage(store.getPhoto(), activity);
		}
		// If the value still contains "http", the original URL is loaded over the network.
		// Otherwise the value, whether returned by the cache or never a URL, is decoded as a local
		// file path.
		if (picUrl.contains("http")) {
			imageLoader.display(holder.storeImage, store.getPhoto(), displayConfig);
		} else {
			holder.storeImage.setImageBitmap(BitmapFactory.decodeFile(picUrl));
		}

		// The listener is replaced on each bind. Passing true twice pauses loading both while the
		// list is scrolling and while it is flinging.
		listView.setOnScrollListener(new PauseOnScrollListener(imageLoader, true, true));

		holder.storeName.setText(store.getName());
		holder.storeAddress.setText(store.getAddress());
		// Distance is shown with a "km" suffix, so 2.5 becomes "2.5km".
		holder.distance.setText(store.getDistance() + "km");
		holder.review.setText(store.getReview() + ""); // 评论条数
		// getService must be non-null for every store, or binding the row throws.
		holder.serviceName.setText(store.getService().getName());
		holder.nowPrice.setText(store.getService().getMemberPrice() + "");
		holder.oldPrice.setText(store.getService().getPrice() + "");
		holder.star.setText(store.getStar() + "");
		// A new listener is built on each bind so that it holds this row's current store, not the
		// store the recycled row showed before.
		holder.toReviews.setOnClickListener(new StoreClickListener(this, store));

		return convertView;
	}

}
