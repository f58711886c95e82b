package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens the review list, passing along the store's id, name, first photo, address and score.
 */
class StoreReviewsClickListener implements View.OnClickListener {
    final StoreDetailHandler owner;

    StoreReviewsClickListener(StoreDetailHandler paramStoreDetailHandler) {
        this.owner = paramStoreDetailHandler;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent(owner.activity, ReviewsActivity.class);
        localIntent.putExtra("storeId", owner.activity.storeInfo.getId());
        localIntent.putExtra("storeName", owner.activity.storeInfo.getName());
        // Only the first photo goes along as the store image; a store without photos sends none.
        localIntent.putExtra("storeImg", owner.activity.storeInfo.getPhoto().isEmpty() ? null
                : owner.activity.storeInfo.getPhoto().get(0));
        localIntent.putExtra("storeAddress",
                owner.activity.storeInfo.getAddress());
        // The score is passed as a string, not as a number.
        localIntent.putExtra("storeScore", owner.activity.storeInfo.getStar()
                + "");
        owner.activity.startActivity(localIntent);
    }
}
