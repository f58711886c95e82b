/*
 * Opens MapActivity, reaching WashFragment through the StoreListHandler that sets this listener on
 * the map button after each store list reply.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.MapActivity;

class MapOpenListener implements View.OnClickListener {
    final StoreListHandler handler;

    MapOpenListener(StoreListHandler storeListHandler) {
        this.handler = storeListHandler;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.handler.fragment.getActivity(), MapActivity.class);
        this.handler.fragment.startActivity(intent);
    }
}
