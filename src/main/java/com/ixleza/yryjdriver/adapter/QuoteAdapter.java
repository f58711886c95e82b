/*
 * Shows the quoted products on QuoteActivity, one row each with photo, title, description, price,
 * a selection toggle and a nested list of that product's promotions. Each bind builds a
 * QuotePromotionAdapter for the row. It also tags the selector with a map of its state and
 * position. QuoteSelectListener reads that map to flip the matching entry in the activity's
 * selectedProducts and refresh the total.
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
import com.ixleza.yryjdriver.activity.QuoteActivity;
import com.ixleza.yryjdriver.entity.trade.Quote;
import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.view.MyListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuoteAdapter extends BaseAdapter {
	private List<Quote> quotes;
	private LayoutInflater inflater;
	/**
	 * Package-private so QuoteSelectListener can reach selectedProducts and refreshTotal.
	 */
	QuoteActivity activity;
	private QuoteViewHolder holder = null;
	private BitmapUtils imageLoader;
	public QuoteAdapter(QuoteActivity activity, List<Quote> data) {
		this.inflater = LayoutInflater.from(activity);
		quotes = data;
		this.activity = activity;
		this.imageLoader = new BitmapUtils(activity);
		this.imageLoader.setAnimate(true);
	}
	
	public int getCount() {
		return quotes != null ? quotes.size() : 0;
	}

	public Object getItem(int position) {
		return quotes.get(position);
	}

	public long getItemId(int position) {
		return 0L;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Only used as is for a new row; recycled rows take the holder from their tag.
		holder = new QuoteViewHolder(this);
		Quote quote = quotes.get(position);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_quote, null);

			holder.logo = ((ImageView) convertView
					.findViewById(R.id.item_quote_logo));
			holder.selector = ((ImageView) convertView
					.findViewById(R.id.item_quote_selector));
			holder.promotionList = (MyListView) convertView
					.findViewById(R.id.item_quote_promotion);
			holder.descriptionText = ((TextView) convertView
					.findViewById(R.id.item_quote_description));
			holder.priceText = ((TextView) convertView
					.findViewById(R.id.item_quote_product_price));
			holder.titleText = ((TextView) convertView
					.findViewById(R.id.item_quote_title));
			convertView.setTag(holder);
		} else {
			holder = (QuoteViewHolder) convertView.getTag();
		}
		Messages.logInfo("photo=>"+quote.getPhoto());
		imageLoader.display(holder.logo, quote.getPhoto());
		holder.descriptionText.setText(quote
				.getDescription());
		holder.priceText.setText("￥ "
				+ quote.getProductPrice());
		holder.titleText.setText(quote.getTitle());
		// A new nested adapter is built on each bind. It carries the quote's price, for the saving
		// it shows, and the row position, which indexes selectedProducts.
		QuotePromotionAdapter promotionAdapter = new QuotePromotionAdapter(
				activity, quote.getPromotion(),
				quote.getProductPrice(),position);
		holder.promotionList.setAdapter(promotionAdapter);
		
		//设置checkbox状态
		Map<String, Object> selectedMap = new HashMap<String, Object>();
		// The map records the toggle state and the row index; the row's position must match its
		// product's index in selectedProducts.
		selectedMap.put("selected", true);
		selectedMap.put("index", position);
		holder.selector.setTag(selectedMap);
		
		holder.selector.setOnClickListener(new QuoteSelectListener(this));

		return convertView;
	}
}
