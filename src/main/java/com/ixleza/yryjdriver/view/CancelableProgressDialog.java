/*
 * Progress dialog with an empty message that Back can cancel but an outside touch cannot;
 * cancelling it finishes the activity that created it.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.app.ProgressDialog;

public class CancelableProgressDialog extends ProgressDialog {
    public CancelableProgressDialog(Activity activity) {
        super(activity);
        setMessage("");
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new ActivityFinishOnCancelListener(this, activity));
    }
}
