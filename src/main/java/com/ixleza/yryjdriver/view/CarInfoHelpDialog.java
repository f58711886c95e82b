/*
 * Shows the car-info help layout as an activity whose close image is wired to a listener that
 * receives this activity.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.ixleza.yryjdriver.R;

public class CarInfoHelpDialog extends Activity {
    private ImageView closeButton = null;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_carinfo_help);
        this.closeButton = (ImageView) findViewById(R.id.help_close);
        this.closeButton.setOnClickListener(new CarInfoHelpCloseClickListener(this));
    }
}
