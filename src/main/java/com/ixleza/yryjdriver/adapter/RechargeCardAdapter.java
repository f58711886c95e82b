/*
 * Lists the recharge options of one product, one row per entry of its param list, showing the
 * price and the "充值" value. Each row's tag is a map holding the row's current index and its
 * holder. RechargeCardClickListener reads that map to find the chosen entry.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeCardAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	ProductInfo product;
	// 控件存储器
	private RechargeCardViewHolder holder;
	List<HashMap<String, Object>> params;
	
	Context context;

	public RechargeCardAdapter(Context context, ProductInfo product) {
		inflater = LayoutInflater.from(context);
		this.product = product;
		// The product must not be null; a null param list is read as no rows.
		params = product.getParam();
		this.context = context;
	}

	@Override
	public int getCount() {
		return params == null ? 0 : params.size();
	}

	@Override
	public Object getItem(int position) {
		return params.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = new RechargeCardViewHolder(this);
		HashMap<String, Object> item = params.get(position);
		// A fresh tag map is only stored for a new row; recycled rows keep theirs and have the
		// index updated.
		Map<String, Object> itemTag = new HashMap<String, Object>();
		itemTag.put("index", position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_pupcard, null);

			holder.priceText = (TextView) convertView
					.findViewById(R.id.item_pupcard_price);
			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.item_pupcard_description);
			itemTag.put("holder", holder);
			convertView.setTag(itemTag);

		} else {
			holder = ((Map<String, RechargeCardViewHolder>) convertView.getTag())
					.get("holder");
			// 复用的item要指向当前位置
			((Map<String, Object>) convertView.getTag()).put("index", position);
		}
		// Each entry needs price and 充值 values, since toString is called on both.
		holder.priceText.setText("￥ " + item.get("price").toString());
		holder.descriptionText.setText(item.get("充值").toString());
		// The listener holds no position of its own; it reads the index from the row's tag when
		// tapped.
		convertView.setOnClickListener(new RechargeCardClickListener(this));
		return convertView;
	}
}
