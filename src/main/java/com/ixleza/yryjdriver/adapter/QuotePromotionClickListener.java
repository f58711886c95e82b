/*
 * Toggles the promotion chosen for one quoted product. Tapping the highlighted label clears it,
 * drops the promotion uuid and restores the full price as the amount to pay. Tapping another label
 * moves the highlight there and records that promotion's uuid and pay. Each path ends with
 * refreshTotal, so the activity's total follows the change.
 */
package com.ixleza.yryjdriver.adapter;

import android.view.View;

import com.ixleza.yryjdriver.R;

import java.util.HashMap;
import java.util.Map;

class QuotePromotionClickListener implements View.OnClickListener {

    QuotePromotionClickListener(QuotePromotionAdapter adapter) {
	this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {
	Map<String, Object> itemTag = (HashMap<String, Object>) v.getTag();
	int index = (int) itemTag.get("index");
	QuotePromotionViewHolder holder = (QuotePromotionViewHolder) itemTag
		.get("holder");
	// Compared by reference: a match means the tapped row's own label is the one now highlighted.
	if (adapter.selectedView == holder.typeText) {
	    holder.typeText.setBackgroundDrawable(adapter.activity
		    .getResources().getDrawable(
			    R.drawable.promotion_label_bg_nomal));
	    adapter.selectedView = null;
	    adapter.selectedIndex = -1;
	    // 将受影响的产品记录下来
	    adapter.activity.selectedProducts.get(adapter.position)
		    .setPromotionAssetUuid(null);
	    adapter.activity.selectedProducts.get(adapter.position)
		    .setHaveToPay(adapter.productPrice);
	    adapter.activity.refreshTotal();
	} else {
	    // 将前一个选中的优惠设为非选中状态
	    if (adapter.selectedView != null) {
		adapter.selectedView.setBackgroundDrawable(adapter.activity
			.getResources().getDrawable(
				R.drawable.promotion_label_bg_nomal));
	    }
	    // 将当前优惠设为选中状态
	    holder.typeText.setBackgroundDrawable(adapter.activity
		    .getResources().getDrawable(
			    R.drawable.promotion_label_bg_select));
	    adapter.selectedView = holder.typeText;
	    adapter.selectedIndex = index;
	    // 将受影响的产品记录下来
	    adapter.activity.selectedProducts.get(adapter.position)
		    .setPromotionAssetUuid(
			    adapter.promotions
				    .get(index).get("promotionAssetUuid")
				    .toString());
	    adapter.activity.selectedProducts.get(adapter.position)
		    .setHaveToPay(
			    Double.parseDouble(adapter.promotions
				    .get(index).get("pay").toString()));
	    adapter.activity.refreshTotal();
	}
    }

    final QuotePromotionAdapter adapter;
}
