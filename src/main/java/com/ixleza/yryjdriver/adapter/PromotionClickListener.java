/*
 * Starts the share screen for one promotion. Its homepage, share title (under "name"), share
 * content and share value are passed as intent extras.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.PromotionShareActivity;
import com.ixleza.yryjdriver.entity.Promotion;

class PromotionClickListener implements View.OnClickListener {
    private final Promotion promotion;

    PromotionClickListener(PromotionAdapter adapter, Promotion promotion) {
	this.adapter = adapter;
	this.promotion = promotion;
    }

    public void onClick(View v) {
	Intent intent = new Intent(adapter.activity, PromotionShareActivity.class);
	intent.putExtra("homepage", promotion.getHomepage());
	// The share title, not the promotion name, goes under the "name" key.
	intent.putExtra("name", promotion.getShareTitle());
	intent.putExtra("content", promotion.getShareContent());
	intent.putExtra("share", promotion.getShare());
	adapter.activity.startActivity(intent);
    }

    final PromotionAdapter adapter;
}
