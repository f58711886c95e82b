package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StoreRouteClickListener implements View.OnClickListener {
    final StoreDetailHandler owner;

    StoreRouteClickListener(StoreDetailHandler paramStoreDetailHandler) {
        this.owner = paramStoreDetailHandler;
    }

    @Override
    public void onClick(View paramView) {
        // RouteActivity gets the whole StoreInfo under "storeInfo", plus lat and lng as separate
        // extras. putSerializable requires StoreInfo to stay Serializable.
        Intent localIntent = new Intent(owner.activity, RouteActivity.class);
        Bundle localBundle = new Bundle();
        localBundle.putSerializable("storeInfo", owner.activity.storeInfo);
        localIntent.putExtras(localBundle);
        localIntent.putExtra("lat", owner.activity.storeInfo.getLatitude());
        localIntent.putExtra("lng", owner.activity.storeInfo.getLongitude());
        owner.activity.startActivity(localIntent);
    }
}
