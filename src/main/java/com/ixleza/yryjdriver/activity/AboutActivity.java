/*
 * Shows the about screen from the activity_about layout and wires its back control to a listener
 * that is handed this activity.
 */
package com.ixleza.yryjdriver.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ixleza.yryjdriver.BaseActivity;
import com.ixleza.yryjdriver.R;

public class AboutActivity extends BaseActivity {

    private RelativeLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        backButton = (RelativeLayout) findViewById(R.id.activity_back);
        // The listener is built with this activity as its only argument, so whatever the back tap
        // does runs against this screen.
        backButton.setOnClickListener(new AboutBackClickListener(this));
    }

}
