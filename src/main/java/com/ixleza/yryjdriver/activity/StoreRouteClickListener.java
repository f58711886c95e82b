/*
 * Click handler that opens RouteActivity for the current store.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class StoreRouteClickListener implements View.OnClickListener {
    final StoreDetailHandler owner;

    StoreRouteClickListener(StoreDetailHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, RouteActivity.class);
        Bundle bundle = new Bundle();
        // The whole StoreInfo goes along as a Serializable extra, and its latitude and longitude
        // are also sent separately as "lat" and "lng".
        bundle.putSerializable("storeInfo", owner.activity.storeInfo);
        intent.putExtras(bundle);
        intent.putExtra("lat", owner.activity.storeInfo.getLatitude());
        intent.putExtra("lng", owner.activity.storeInfo.getLongitude());
        owner.activity.startActivity(intent);
    }
}
