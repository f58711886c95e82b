/*
 * Receives the navigator's launch result for the promotion screen and reaches the activity through
 * the click and init listeners that created it. A jump to the navigator starts NavigationActivity
 * with the SDK bundle as its extras, and NavigationActivity then passes those extras to startNav.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.ixleza.yryjdriver.util.Messages;

/**
 * Handles the navigator's launch result. The SDK's bundle is forwarded unchanged to
 * NavigationActivity. The downloader case is only logged.
 */
class PromotionNaviStartListener implements BaiduNaviManager.OnStartNavigationListener {
    private final PromotionNaviClickListener clickListener;

    PromotionNaviStartListener(PromotionNaviClickListener naviClickListener) {
        this.clickListener = naviClickListener;
    }

    @Override
    public void onJumpToNavigator(Bundle mBundle) {
        Messages.logInfo("跳转导航");
        Intent intent = new Intent(clickListener.initListener.activity, NavigationActivity.class);
        intent.putExtras(mBundle);
        clickListener.initListener.activity.startActivity(intent);
    }

    @Override
    public void onJumpToDownloader() {
        Messages.logInfo("跳转下载");
    }
}
