/*
 * Reacts to a tap in the car-series list. It reads the tapped item's map from the fragment's
 * adapter, records the series id and the series name on SelectCarActivity's static car state, and
 * updates the brand text and the photo. It then moves the pager to page index 2. The brand name
 * must already be set on the car, or the call to length() throws.
 */
package com.ixleza.yryjdriver.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.ixleza.yryjdriver.activity.SelectCarActivity;

import java.util.Map;

class CarSeriesItemClickListener implements AdapterView.OnItemClickListener {
	private final SelectCarSeriesFragment fragment;

	CarSeriesItemClickListener(
			SelectCarSeriesFragment selectCarSeriesFragment) {
		fragment = selectCarSeriesFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The unchecked cast relies on CarSeriesHandler having filled the adapter with string
		// maps.
		Map<String, Object> map = (Map<String, Object>) fragment.seriesAdapter.getItem(position);
		String photo = (String) map.get("img");
		String modelName = (String) map.get("model");
		// Stored in a static field of the activity, so the value persists after this fragment is
		// gone.
		SelectCarActivity.seriesId = (String) map.get("sid");
		// the model name starts with the brand name; keep only the series part
		SelectCarActivity.car.setSeriesName(modelName
				.substring(SelectCarActivity.car.getBrandName().length()));

		// For example, with brand "AB" and model "ABC3", the substring stores "C3", and this text
		// reads "AB-C3".
		SelectCarActivity.brandView.setText(SelectCarActivity.car.getBrandName() + "-"
				+ SelectCarActivity.car.getSeriesName());
		// A car photo that is already set takes precedence; the tapped series image is used only
		// when that photo is null.
		if (!(SelectCarActivity.car.getCarPhoto() == null)) {
			fragment.bitmapUtils.display(SelectCarActivity.photoView, SelectCarActivity.car.getCarPhoto());
		} else {
			fragment.bitmapUtils.display(SelectCarActivity.photoView, photo);

		}
		// Page index 2 is the third page of the pager.
		SelectCarActivity.viewPager.setCurrentItem(2);
	}
}
