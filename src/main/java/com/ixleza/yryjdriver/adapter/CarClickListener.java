/*
 * Opens the car detail screen for one list row. The car is packed into a Bundle as a serializable
 * extra under "car", and MyCarActivity is started from the adapter's profile activity.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixleza.yryjdriver.activity.MyCarActivity;
import com.ixleza.yryjdriver.entity.MyCar;

class CarClickListener implements View.OnClickListener {
    /**
     * Fixed when the row is bound, so a recycled row gets a new listener for the car it now shows.
     */
    private final MyCar car;

    CarClickListener(CarListAdapter adapter, MyCar car) {
	this.adapter = adapter;
	this.car = car;
    }

    public void onClick(View v) {
	Bundle bundle = new Bundle();
	bundle.putSerializable("car", car);
	Intent intent = new Intent(adapter.activity, MyCarActivity.class);
	intent.putExtras(bundle);
	adapter.activity.startActivity(intent);
    }

    final CarListAdapter adapter;
}
