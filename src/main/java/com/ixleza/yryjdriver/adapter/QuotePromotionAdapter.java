/*
 * Lists the promotions on one quote row and tracks which one is highlighted. getView shows each
 * promotion's type, name and saving against the product price, and tags the row root with its
 * index and holder. QuotePromotionClickListener reads that tag and moves the highlight through
 * selectedView and selectedIndex. It also writes the chosen promotion and the amount to pay into
 * the activity's selectedProducts at the quote's position.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.activity.QuoteActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuotePromotionAdapter extends BaseAdapter {
	List<Map<String, Object>> promotions;
	private LayoutInflater inflater;
	QuoteActivity activity;
	private QuotePromotionViewHolder holder = null;

	/**
	 * Full price of the quoted product; each saving is this minus a promotion's pay.
	 */
	double productPrice;

	/**
	 * The type label currently drawn as selected, or null; used to reset it when another promotion
	 * is chosen.
	 */
	TextView selectedView;

	/**
	 * Index of the highlighted promotion, -1 for none; set by QuotePromotionClickListener.
	 */
	int selectedIndex = 0;

	/**
	 * Row of the owning quote, used to index selectedProducts.
	 */
	int position;

	public QuotePromotionAdapter(QuoteActivity activity,
			List<Map<String, Object>> data, double productPrice, int position) {
		this.inflater = LayoutInflater.from(activity);
		promotions = data;
		this.activity = activity;
		this.productPrice = productPrice;
		this.position = position;
	}

	public int getCount() {
		return promotions != null ? promotions.size() : 0;
	}

	public Object getItem(int position) {
		return promotions.get(position);
	}

	public long getItemId(int position) {
		return 0L;
	}

	@SuppressWarnings("deprecation")
	public View getView(int position, View convertView, ViewGroup parent) {
		holder = new QuotePromotionViewHolder(this);

		Map<String, Object> promotion = promotions
				.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_quote_promotion, null);

			holder.rootLayout = ((RelativeLayout) convertView
					.findViewById(R.id.item_quote_promotion_root));
			holder.typeText = ((TextView) convertView
					.findViewById(R.id.item_quote_promotion_type));
			holder.nameText = ((TextView) convertView
					.findViewById(R.id.item_quote_promotion_name));
			holder.payText = ((TextView) convertView
					.findViewById(R.id.item_quote_promotion_pay));
			convertView.setTag(holder);
		} else {
			// The root view is rootLayout, whose tag is the map set below.
			holder = (QuotePromotionViewHolder) ((Map<String, Object>) convertView.getTag()).get("holder");
		}
		// The promotionType and promotionName entries must be present, since toString is called on
		// them.
		holder.typeText.setText(promotion.get("promotionType").toString());
		holder.nameText.setText(promotion.get("promotionName").toString());
		// For a price of 58.5 and a pay of 50 the label reads 立减￥ 8.50.
		holder.payText.setText(String.format("立减￥ %.2f", (productPrice - Double
				.parseDouble(promotion.get("pay").toString()))));

		// The first promotion is highlighted by default, then the one last chosen. Only its label
		// changes here; the product's entry in selectedProducts is left as it is. A recycled label
		// that carried the highlight is reset.
		if (position == selectedIndex) {
			holder.typeText.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.promotion_label_bg_select));
			selectedView = holder.typeText;
		} else {
			holder.typeText.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.promotion_label_bg_nomal));
			if (selectedView == holder.typeText) {
				selectedView = null;
			}
		}

		Map<String, Object> itemTag = new HashMap<String, Object>();
		itemTag.put("index", position);
		itemTag.put("holder", holder);

		// The listener gets its index and holder from this tag, so the tag is set again on every
		// bind.
		holder.rootLayout.setTag(itemTag);
		holder.rootLayout
				.setOnClickListener(new QuotePromotionClickListener(this));

		return convertView;
	}
}
