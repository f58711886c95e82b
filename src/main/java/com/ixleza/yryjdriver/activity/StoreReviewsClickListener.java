/*
 * Click handler that opens ReviewsActivity for the store shown, passing its id, name, first photo,
 * address and score as extras.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class StoreReviewsClickListener implements View.OnClickListener {
    final StoreDetailHandler owner;

    StoreReviewsClickListener(StoreDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, ReviewsActivity.class);
        // Reads storeInfo, which StoreDetailHandler sets before it attaches this listener.
        intent.putExtra("storeId", owner.activity.storeInfo.getId());
        intent.putExtra("storeName", owner.activity.storeInfo.getName());
        // Only the first photo goes along as the store image; a store without photos sends none.
        intent.putExtra("storeImg", owner.activity.storeInfo.getPhoto().isEmpty() ? null
                : owner.activity.storeInfo.getPhoto().get(0));
        intent.putExtra("storeAddress",
                owner.activity.storeInfo.getAddress());
        // The score is sent as a String, built by appending an empty string to getStar().
        intent.putExtra("storeScore", owner.activity.storeInfo.getStar()
                + "");
        owner.activity.startActivity(intent);
    }
}
