/*
 * Car wash store list tab. onCreateView binds the views, creates the shared stores list and a
 * StoreListHandler, and sets up an off-screen selectedServicesText whose SearchTextWatcher sends
 * the store query. Services chosen in ServicesDialog come back through onActivityResult, which
 * replaces filterValues and sets that text so the list reloads. This class itself sends no
 * request.
 */
package com.ixleza.yryjdriver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 洗车 fragment
 *
 */
public class WashFragment extends Fragment {

	// view项
	ListView storeListView = null;
	private LinearLayout moreServicesLayout = null;
	ImageView mapButton = null;
	LinearLayout coverLayout = null;
	TextView areaText = null;
	TextView serviceText = null;
	TextView filtrateText = null;
	ProgressBar progressBar;
	TextView noStoreView;

	/**
	 * Static and shared with SearchTextWatcher, with 0 the sort, 1 the service, 2 the region and 3
	 * the store name. It outlives each fragment instance, and onActivityResult replaces the whole
	 * array.
	 */
	public static String[] filterValues = { "距离", "小车普洗", "全城", "" };
	ObjectMapper mapper = JsonMapper.getMapper();

	List<ListStore> stores = null; // 商铺类列表

	ToastHandler storeHandler = null;

	/**
	 * more services selected 展示所选择的洗车项
	 */
	public static TextView selectedServicesText = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_wash, null);

		this.storeListView = (ListView) view.findViewById(R.id.id_store_list);

		this.coverLayout = (LinearLayout) view.findViewById(R.id.wash_cover);

		this.areaText = (TextView) view.findViewById(R.id.id_selected_area);
		this.serviceText = (TextView) view.findViewById(R.id.id_selected_service);
		this.filtrateText = (TextView) view.findViewById(R.id.id_selected_filtrate);

		this.progressBar = (ProgressBar) view.findViewById(R.id.store_list_wait);
		this.noStoreView = (TextView) view.findViewById(R.id.no_store_list);

		this.storeListView.setOnItemClickListener(new StoreItemClickListener(this));
		// Created once per view and never reassigned, because the handler, the item listener and
		// the adapters all work on this same list object.
		this.stores = new ArrayList<ListStore>();

		// init handler for store info task
		this.storeHandler = new StoreListHandler(this, this.getActivity(), view);

		// more services linear layout init
		this.moreServicesLayout = (LinearLayout) view.findViewById(R.id.id_more_services);
		// init selectedServicesText TextView for more services value receiving
		selectedServicesText = new TextView(this.getActivity());
		// The TextView is never added to the layout; it exists only so that setText can drive
		// SearchTextWatcher.
		selectedServicesText.addTextChangedListener(new SearchTextWatcher(this));
		// more services dialog open
		this.moreServicesLayout.setOnClickListener(new ServicesDialogOpener(this));

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only resultCode is checked, so any request that returns RESULT_OK with a services string
		// array reaches this branch.
		switch (resultCode) {
		case Activity.RESULT_OK:
			if (intent != null) {
				Bundle bundle = intent.getExtras();
				filterValues = bundle.getStringArray("services");
				// 洗车列表滤镜服务名后加换行标签
				String selectedServices = "";
				// Each entry is followed by a newline, so {"a","b"} gives "a\nb\n". Setting that
				// text fires the watcher, which reads the new filterValues.
				for (String s : filterValues) {
					selectedServices += s + "\n";
				}
				selectedServicesText.setText(selectedServices);
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The static trigger holds this fragment's watcher and activity; the next view sets a new one.
		selectedServicesText = null;
	}

}
