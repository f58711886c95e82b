// Stand-in for the Baidu navigation SDK's route plan observer, which asks for offline data when a
// plan needs it; this engine needs none.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public final class RoutePlanObserver {

    public interface IJumpToDownloadListener {
        void onJumpToDownloadOfflineData();
    }

    private final IJumpToDownloadListener downloadListener;

    public RoutePlanObserver(Activity activity, IJumpToDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }
}
