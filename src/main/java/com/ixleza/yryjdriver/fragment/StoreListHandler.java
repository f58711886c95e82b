/*
 * Turns a store list reply into the wash fragment's list. On HTTP 200 it hides the progress bar,
 * wires the map button, empties fragment.stores and parses the JSON. It refills stores with
 * rounded distances and image paths, then picks an image adapter or a plain adapter from the Wi-Fi
 * state, a stored flag and a count. WashFragment, StoreItemClickListener and both adapters share
 * this same stores list.
 */
package com.ixleza.yryjdriver.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.adapter.StoreImageListAdapter;
import com.ixleza.yryjdriver.adapter.StoreListAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.ListStore;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.location.AppState;
import com.ixleza.yryjdriver.util.ImageCache;
import com.ixleza.yryjdriver.util.Messages;

import java.util.List;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.type.TypeReference;

/**
 * Fills the wash store list from a store list reply. Only what == HttpStatus.SC_OK is handled.
 */
class StoreListHandler extends ToastHandler {
    private final View rootView;
    final WashFragment fragment;

    StoreListHandler(WashFragment washFragment, Context context, View view) {
        super(context);
        this.fragment = washFragment;
        this.rootView = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            this.fragment.progressBar.setVisibility(View.INVISIBLE);
            JsonHeader<List<ListStore>> storeListObj = null;
            this.fragment.mapButton = (ImageView) this.rootView.findViewById(R.id.id_to_map);

            this.fragment.mapButton.setOnClickListener(new MapOpenListener(this));

            // The list is cleared before parsing, so a reply that fails to parse or has a nonzero
            // result leaves an empty list, which still gets an adapter below.
            this.fragment.stores.clear();
            String json = (String) msg.obj;
            try {
                TypeReference<JsonHeader<List<ListStore>>> ref = new StoreListTypeReference(this);
                storeListObj = this.fragment.mapper.readValue(json, ref);
            } catch (Exception e) {
                e.printStackTrace();
                Messages.showToast(this.rootView.getContext(), "服务器内部错误");
            }
            int cachedImageCount = 0;
            if (storeListObj != null) {
                if (storeListObj.getResult() == 0) {
                    // Visibility is switched only for result 0; after a parse failure or another
                    // result, the list and empty views keep their previous state.
                    if (storeListObj.getData().size() == 0) {
                        this.fragment.storeListView.setVisibility(View.GONE);
                        this.fragment.noStoreView.setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.storeListView.setVisibility(View.VISIBLE);
                        this.fragment.noStoreView.setVisibility(View.GONE);
                    }
                    AppState.getInstance().setStores(storeListObj
                            .getData());
                    for (ListStore storeListed : storeListObj.getData()) {
                        String storeImage = storeListed.getPhoto();
                        storeImage = ImageCache.loadCachedImage(storeImage, this.fragment.getActivity());
                        // Counts stores whose loadCachedImage result equals the original photo
                        // value, and that count feeds the adapter choice below.
                        if (storeImage.equals(storeListed.getPhoto()))
                            cachedImageCount++;
                        // Divides by 100, truncates toward zero, then divides by 10, leaving one
                        // decimal: 12345 gives 123.45, then 123, then 12.3, and 99 gives 0.0.
                        storeListed.setDistance(((double) ((int) (storeListed.getDistance() / 100.0D))) / 10.0D);
                        storeListed.setPhoto(storeImage);
                        this.fragment.stores.add(storeListed);
                    }
                }
            }
            // The default holds when no WifiManager is returned.
            int wifiState = WifiManager.WIFI_STATE_DISABLED;
            // With no attached activity, nothing below runs and no adapter is set for this reply.
            if (this.fragment.getActivity() != null) {
                WifiManager wifiManager = (WifiManager) this.fragment.getActivity().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null)
                    wifiState = wifiManager.getWifiState();
                SharedPreferences preferences = this.fragment.getActivity()
                        .getSharedPreferences("wifiTimes", Context.MODE_PRIVATE);
                // times is read before Wi-Fi can set it to 1. The first reply seen with Wi-Fi on
                // therefore still uses the plain adapter, and later replies may use images.
                int times = preferences.getInt("times", 0);
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("times", 1);
                    editor.commit();
                }
                StoreListAdapter sAdapter;
                // For example, with times 1 and Wi-Fi off, 5 matching photos pick the image
                // adapter and 6 pick the plain one. With times 0 the plain adapter is always used.
                if (times >= 1 && ((wifiState == WifiManager.WIFI_STATE_ENABLED) || (cachedImageCount <= 5))) {
                    StoreImageListAdapter adapter = new StoreImageListAdapter(this.fragment
                            .getActivity(), this.fragment.stores, this.fragment.storeListView);
                    this.fragment.storeListView.setAdapter(adapter);
                    // Only the image adapter path clears the cover background.
                    this.fragment.coverLayout.setBackgroundDrawable(null);
                } else {
                    sAdapter = new StoreListAdapter(this.fragment
                            .getActivity(), this.fragment.stores);
                    this.fragment.storeListView.setAdapter(sAdapter);
                }
            }
        }
    }

}
