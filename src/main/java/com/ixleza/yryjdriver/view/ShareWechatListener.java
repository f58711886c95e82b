/*
 * Sends the page link from ShareDialog through its shareApi with request.d set to 0, then closes
 * the dialog right away.
 */
package com.ixleza.yryjdriver.view;

import android.graphics.BitmapFactory;
import android.view.View;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.BitmapUtils;

class ShareWechatListener implements View.OnClickListener {
    final ShareDialog dialog;

    ShareWechatListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    @Override
    public void onClick(View view) {
        com.d.a.b.e.q webpageObject = new com.d.a.b.e.q();
        webpageObject.a = this.dialog.homepageUrl;
        com.d.a.b.e.n message = new com.d.a.b.e.n(webpageObject);
        // The share name goes into b and the content into c; ShareFriendZoneListener instead puts
        // content in b and sets d to 1.
        message.b = this.dialog.shareName;
        message.c = this.dialog.shareContent;
        // message.d gets the launcher icon encoded as PNG bytes by BitmapUtils.
        message.d = BitmapUtils.toPngBytes(BitmapFactory.decodeResource(this.dialog.getResources(), R.drawable.ic_launcher), true);
        com.d.a.b.e.h request = new com.d.a.b.e.h();
        request.a = this.dialog.appendTimestamp("webpage");
        request.c = message;
        request.d = 0;
        this.dialog.shareApi.a(request);
        this.dialog.finish();
    }
}
