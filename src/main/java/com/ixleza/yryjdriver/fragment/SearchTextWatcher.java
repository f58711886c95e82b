/*
 * Reloads the wash store list whenever WashFragment.selectedServicesText changes. It copies the
 * static filter values into the three filter labels and builds a storelist query from them plus
 * the district and coordinates from AppState. It then shows the progress bar and sends the request
 * to the fragment's store handler.
 */
package com.ixleza.yryjdriver.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.location.AppState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SearchTextWatcher implements TextWatcher {
    final WashFragment fragment;

    SearchTextWatcher(WashFragment washFragment){
        this.fragment = washFragment;
    }
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // filterValues needs at least four entries: index 0 is the sort, 1 the service, 2 the
        // region and 3 the store name.
        this.fragment.areaText.setText(WashFragment.filterValues[0]);
        this.fragment.serviceText.setText(WashFragment.filterValues[1]);
        this.fragment.filtrateText.setText(WashFragment.filterValues[2]);
        StringBuilder requestUrl = new StringBuilder("/storelist?");
        requestUrl.append("region=").append(WashFragment.filterValues[2]);
        requestUrl.append("&service=").append(WashFragment.filterValues[1]);
        String sortType = WashFragment.filterValues[0];
        requestUrl.append("&sort=").append(sortType);
        // The store placeholder text is written back as an empty string into the shared static
        // array, so with the defaults the query carries &store=&city=.
        if (WashFragment.filterValues[3].equals("商家查询"))
            WashFragment.filterValues[3] = "";
        try {
            // Only the store name is URL-encoded; if encoding fails, the store parameter is left
            // out and the request still goes.
            requestUrl.append("&store=").append(URLEncoder.encode(WashFragment.filterValues[3], "UTF-8"));
        }
        catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        requestUrl.append("&city=").append(AppState.getInstance().getDistrict());
        requestUrl.append("&latitude=").append(AppState.getInstance().getLatitude());
        requestUrl.append("&longitude=").append(AppState.getInstance().getLongitude());

        this.fragment.progressBar.setVisibility(View.VISIBLE);
        HttpHelper.get(this.fragment.getActivity(), requestUrl.toString(), this.fragment.storeHandler);
        this.fragment.noStoreView.setVisibility(View.GONE);
    }
}
