/*
 * Opens ServiceReviewActivity for a tapped history row. It reads the History stored under
 * "history" in the row's tag map, turns it into JSON with the shared JsonMapper, and passes that
 * string as the "history" extra.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.ServiceReviewActivity;
import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;
import java.util.Map;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

class HistoryItemClickListener implements View.OnClickListener {

	final HistoryAdapter historyAdapter;

	HistoryItemClickListener(HistoryAdapter historyAdapter) {
		this.historyAdapter = historyAdapter;
	}

	@Override
	public void onClick(View v) {
		// The tag must be the map that HistoryAdapter.getView set; reading it at click time gives
		// a recycled row's current record.
		Map<String, Object> tag = (Map<String, Object>) v.getTag();
		History history = (History) tag.get("history");
		// If serialization fails, the stack trace is printed and no activity is started.
		try {
			String historyJson = JsonMapper.getMapper().writeValueAsString(
					history);
			Intent intent = new Intent(this.historyAdapter.activity,
					ServiceReviewActivity.class);
			intent.putExtra("history", historyJson);
			this.historyAdapter.activity.startActivity(intent);
		} catch (JsonGenerationException e) {
			e.printStackTrace();
		} catch (JsonMappingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
