/*
 * Opens StoreDetailActivity for the tapped store, passing its id and distance as extras.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ixleza.yryjdriver.activity.StoreDetailActivity;

class StoreItemClickListener implements AdapterView.OnItemClickListener {
    final WashFragment fragment;

    StoreItemClickListener(WashFragment washFragment) {
        this.fragment = washFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long rowId) {

        // position indexes fragment.stores directly, which works because the list adapters are
        // built over that same list. The distance sent is the value StoreListHandler has already
        // rounded.
        String id = this.fragment.stores.get(position).getId();
        Intent intent = new Intent(this.fragment.getActivity(),
                StoreDetailActivity.class);
        intent.putExtra("storeId", id);
        intent.putExtra("storeDistance", this.fragment.stores.get(position).getDistance());
        this.fragment.startActivity(intent);
    }
}
