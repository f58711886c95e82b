package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.ixleza.yryjdriver.R;

public class TreatyDialog extends Activity {
    private WebView treatyWebView;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_treaty);
        this.treatyWebView = (WebView) findViewById(R.id.treaty_web);
        this.treatyWebView.loadUrl("file:///android_asset/agreement.html");
    }
}
