/*
 * Shows 31 province names; each name's view gets a listener holding that name, and the back view
 * gets a close listener.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;

public class ProvinceDialog extends Activity {
    private TextView backButton;
    private TextView[] provinceViews = new TextView[31];

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_province);
        this.backButton = (TextView) findViewById(R.id.province_back);
        this.backButton.setOnClickListener(new ProvinceCloseClickListener(this));
        // the 31 province views have consecutive ids
        for (int i = 0; i < 31; i++) {
            this.provinceViews[i] = (TextView) findViewById(R.id.province_1 + i);
            // The text is read once here, so the listener keeps the label the layout defined even
            // if the view's text changes later.
            String province = this.provinceViews[i].getText().toString();
            this.provinceViews[i].setOnClickListener(new ProvinceSelectClickListener(this, province));
        }
    }
}
