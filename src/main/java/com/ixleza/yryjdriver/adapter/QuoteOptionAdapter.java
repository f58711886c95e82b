/*
 * Lists quote options as rows with a selector icon, a count and a price, and keeps one row marked
 * as selected. getView draws each row, stores its position and views in a map tag, and attaches a
 * QuoteOptionClickListener that moves the selection. The adapter's selectedPosition,
 * selectedIconView and selectedPriceView are state shared with that listener. Because the
 * selection starts at 0, the first row appears highlighted before any click.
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

import java.util.HashMap;
import java.util.List;

/**
 * Lists a product's quote options, one row per param map with a "次数" count and a "price", and
 * tracks one selected row, which starts at position 0.
 */
public class QuoteOptionAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HashMap<String, Object>> items;
	/**
	 * Reassigned on each getView call, so it only holds the row being drawn during that call.
	 */
	private QuoteOptionViewHolder holder = null;
	
	/**
	 * Index of the chosen row, read by QuoteConfirmCallback; changed only by
	 * QuoteOptionClickListener.
	 */
	int selectedPosition = 0;
	
	/**
	 * Views of the highlighted row, kept so the next click can reset their look before
	 * highlighting another row.
	 */
	ImageView selectedIconView;
	TextView selectedPriceView;

	/**
	 * Used to look up the selected and normal drawables; QuoteOptionClickListener reads it as
	 * well.
	 */
	Context context;
	
	

	public QuoteOptionAdapter(Context context, List<HashMap<String, Object>> options) {
		this.inflater = LayoutInflater.from(context);
		this.items = options;

		this.context = context;

	}
	
	/**
	 * For example, after a tap on the third row this returns 2; with no tap it stays 0, even when
	 * the list is empty.
	 */
	public int getSelectedPosition(){
		return selectedPosition;
		
	}


	@Override
	public int getCount() {

		return items != null ? items.size() : 0;

	}

	@Override
	public Object getItem(int position) {

		// Unlike getCount, this assumes items is not null.
		return items.get(position);

	}

	@Override
	public long getItemId(int pos) {

		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// For a recycled row this fresh holder is replaced by the one stored in the tag.
		holder = new QuoteOptionViewHolder(this);
		
		HashMap<String, Object> item = items.get(position);
		
		// The tag is a map, not the holder: "index" is the row position and "holder" the cached
		// views, and QuoteOptionClickListener reads both.
		HashMap<String, Object> tag = new HashMap<String, Object>();
		tag.put("index", position);
		
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.item_service_info, null);

			holder.selectorView = (ImageView) convertView
					.findViewById(R.id.item_service_info_selector);
			holder.countView = (TextView) convertView
					.findViewById(R.id.item_service_info_param_one);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.item_service_info_param_two);
			
			tag.put("holder", holder);

			convertView.setTag(tag);

		} else {

			@SuppressWarnings("unchecked")
			HashMap<String, Object> tagMap = (HashMap<String, Object>) convertView.getTag();
			// A recycled row keeps its original tag map, so the holder inside it is reused
			// unchanged.
			holder = (QuoteOptionViewHolder) tagMap.get("holder");
			// 复用的item要指向当前位置
			tagMap.put("index", position);

		}
		
		//默认选中第一项
		if(position == selectedPosition){
			// The selected row (row 0 at first) is drawn as selected and recorded as the selected
			// views; any other row gets the normal look, as a recycled view may carry the highlight.
			holder.selectorView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.order_quote_selected));
			holder.priceView.setTextColor(0xff00a1ff);
			// Drawing the selected row again, for example after scrolling back to it, points the
			// stored views at its current holder.
			selectedIconView = holder.selectorView;
			selectedPriceView = holder.priceView;
			
		} else {
			holder.selectorView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.order_quote_normal));
			holder.priceView.setTextColor(0xff666666);
		}

		// Every item needs a "次数" value, since toString on a missing one throws
		// NullPointerException; a missing "price" just prints "null".
		holder.countView.setText(item.get("次数").toString());
		holder.priceView.setText("￥ " + item.get("price"));
		
		// A new listener is attached each time a row is drawn, and all of them change this
		// adapter's single selection.
		convertView.setOnClickListener(new QuoteOptionClickListener(this));

		return convertView;

	}
}
