/*
 * Handles the car-series response for the series fragment. On an HTTP OK message it parses the
 * JSON body into a header wrapping a list of CarSeries, and it appends one key-value map per
 * series to the fragment's series list. It then builds a new adapter over that list and sets it on
 * the fragment's list view. Any other message code is passed only to the parent handler.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.CarSeriesAdapter;
import com.ixleza.yryjdriver.entity.CarSeries;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpStatus;

class CarSeriesHandler extends ToastHandler {

	private final SelectCarSeriesFragment fragment;

	CarSeriesHandler(SelectCarSeriesFragment selectCarSeriesFragment,
			Context context) {
		super(context);
		fragment = selectCarSeriesFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// The parent handler runs before the status check, so it sees every message, including the
		// non-OK ones.
		super.handleMessage(msg);
		// Only what == HttpStatus.SC_OK carries a response string to parse; other codes stop here.
		if (msg.what == HttpStatus.SC_OK) {
			String json = (String) msg.obj;

			try {
				// The type-reference argument gives the mapper the generic target type, JsonHeader
				// of List of CarSeries.
				JsonHeader<List<CarSeries>> header = fragment.mapper.readValue(json,
						new CarSeriesTypeReference(this));
				// Only a result of 0 adds entries. Any other result skips the loop, but the
				// adapter below is still rebuilt over whatever the list already holds.
				if (header.getResult() == 0) {
					for (CarSeries carSeries : header.getData()) {
						// The keys "model", "img" and "sid" must match the keys
						// CarSeriesItemClickListener reads back.
						Map<String, String> map = new HashMap<String, String>();
						map.put("model", carSeries.getName());
						map.put("img", carSeries.getPhoto());
						map.put("sid", carSeries.getSid());
						// Entries are appended; this method does not clear the list first.
						fragment.series.add(map);
					}
				}
				// A new adapter is created on every OK response rather than refreshing the
				// existing one.
				fragment.seriesAdapter = new CarSeriesAdapter(fragment.getActivity(),
						fragment.series, fragment.seriesList);

				fragment.seriesList.setAdapter(fragment.seriesAdapter);

			} catch (Exception e) {
				// Any exception, including a parse failure, is only printed. On a parse failure,
				// neither the list nor the adapter changes.
				e.printStackTrace();
			}
		}
	}
}
