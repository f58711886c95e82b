/*
 * Lists an order's products for OrderDetailActivity from loosely typed maps, one row per product.
 * Each row shows photo, title, description and price, plus a promotion strip for promoted items.
 * Views are cached in an OrderProductHolder stored in the row tag. getView reads the keys
 * productPhoto, productName, productDescription, productPrice, isPromotion, promotionType,
 * promotionName and pay.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.OrderDetailActivity;

import java.util.List;
import java.util.Map;

public class OrderProductAdapter extends BaseAdapter {
	private List<Map<String, Object>> products;
	private LayoutInflater inflater;
	private OrderDetailActivity activity;
	private OrderProductHolder holder = null;
	private BitmapUtils imageLoader;

	public OrderProductAdapter(OrderDetailActivity activity,
			List<Map<String, Object>> data) {
		this.inflater = LayoutInflater.from(activity);
		products = data;
		this.activity = activity;
		this.imageLoader = new BitmapUtils(activity);
		// Set once here, so every display call fades images in.
		this.imageLoader.setAnimate(true);
	}

	public int getCount() {
		return products != null ? products.size() : 0;
	}

	public Object getItem(int position) {
		return products.get(position);
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// This holder is only filled when a row is inflated; a recycled row replaces it with the
		// one kept in its tag.
		holder = new OrderProductHolder(this);
		Map<String, Object> product = products.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_order_product, null);

			holder.logo = ((ImageView) convertView
					.findViewById(R.id.item_order_product_logo));
			holder.descriptionText = ((TextView) convertView
					.findViewById(R.id.item_order_product_description));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.item_order_product_price));
			holder.titleText = ((TextView) convertView
					.findViewById(R.id.item_order_product_title));
			holder.promotionNameText = ((TextView) convertView
					.findViewById(R.id.item_order_product_promotion_name));
			holder.promotionTypeText = ((TextView) convertView
					.findViewById(R.id.item_order_product_promotion_type));
			holder.promotionPayText = ((TextView) convertView
					.findViewById(R.id.item_order_product_promotion_pay));
			holder.promotionRoot = ((RelativeLayout) convertView
					.findViewById(R.id.item_order_product_promotion_root));

			convertView.setTag(holder);
		} else {
			holder = (OrderProductHolder) convertView.getTag();
		}
		// The entries are cast to String, so photo, name and description must be strings or null.
		imageLoader.display(holder.logo, (String) product.get("productPhoto"));
		holder.titleText.setText((String) product.get("productName"));
		holder.descriptionText.setText((String) product.get("productDescription"));
		// The price is parsed from the entry's string form and printed with Java's double
		// formatting, so 100 shows as ￥100.0.
		holder.priceText.setText("￥" + Double.parseDouble(product.get("productPrice").toString()));
		// An absent isPromotion entry throws when unboxed, so every product map must carry the
		// flag.
		if ((Boolean) product.get("isPromotion")) {
			String type = (String) product.get("promotionType");
			String name = (String) product.get("promotionName");
			// The saving is the list price minus "pay", to two places. A price of 100 and a pay of 80
			// shows 立减￥20.00.
			double saving = Double.parseDouble(product.get("productPrice")
					.toString())
					- Double.parseDouble(product.get("pay").toString());
			holder.promotionTypeText.setText(type);
			holder.promotionNameText.setText(name);
			holder.promotionPayText.setText(String.format("立减￥%.2f", saving));
			// Both branches set visibility, so a recycled row that showed a promotion hides it for
			// a product without one.
			holder.promotionRoot.setVisibility(View.VISIBLE);
		} else {
			holder.promotionRoot.setVisibility(View.GONE);
		}

		return convertView;
	}
}
