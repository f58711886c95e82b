/*
 * Reacts to a city chosen in the home screen's spinner. It records the city in AppState and in
 * KeyValueStore under "city", resets the four static WashFragment filter values, and writes
 * "cityChange" into WashFragment's selected-services text view.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ixleza.yryjdriver.database.KeyValueStore;
import com.ixleza.yryjdriver.fragment.WashFragment;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.Messages;

class CitySelectListener implements AdapterView.OnItemSelectedListener {

	final HomeActivity activity;

	CitySelectListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		Messages.logInfo("选择城市="
				+ activity.citySpinner.getSelectedItem().toString());
		AppState.getInstance().setDistrict(
				activity.citySpinner.getSelectedItem().toString());
		KeyValueStore.putValue(activity, "city", activity.citySpinner
				.getSelectedItem().toString());
		// The filter array is static and shared, so each index from 0 to 3 is reset here, before
		// the text view is touched.
		WashFragment.filterValues[0] = "距离";
		WashFragment.filterValues[1] = "小车普洗";
		WashFragment.filterValues[2] = "全城";
		WashFragment.filterValues[3] = "";
		WashFragment.selectedServicesText.setText("cityChange");
	}

	/**
	 * Nothing happens when nothing is selected, so the last stored city stays in effect.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
