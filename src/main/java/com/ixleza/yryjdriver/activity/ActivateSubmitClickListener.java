/*
 * Click handler that reads both text inputs of ActivateActivity and passes them to its activate
 * method.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class ActivateSubmitClickListener implements View.OnClickListener {
    final ActivateActivity activity;

    ActivateSubmitClickListener(ActivateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The inputs go through as raw strings, with no trimming or empty check here.
        this.activity.activate(this.activity.codeInput.getText().toString(),
                this.activity.pwdInput.getText().toString());
    }
}
