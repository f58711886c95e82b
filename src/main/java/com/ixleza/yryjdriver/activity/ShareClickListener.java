/*
 * Opens the ShareDialog activity from PromotionShareActivity when clicked, passing the screen's
 * shareText, name and content as extras.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.util.Messages;
import com.ixleza.yryjdriver.view.ShareDialog;

class ShareClickListener implements View.OnClickListener {
    private final PromotionShareActivity activity;

    ShareClickListener(PromotionShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareDialog.class);
        // Logs the three values before they are put as extras. Note that shareText travels under
        // the key "homepage", not under its own name.
        Messages.logInfo(activity.shareText + "," + activity.name + "," + activity.content);
        intent.putExtra("homepage", activity.shareText);
        intent.putExtra("name", activity.name);
        intent.putExtra("content", activity.content);
        activity.startActivity(intent);
    }
}
