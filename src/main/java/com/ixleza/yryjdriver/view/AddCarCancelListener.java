/*
 * Closes the add-car dialog activity when the cancel button is clicked.
 */
package com.ixleza.yryjdriver.view;

import android.view.View;

class AddCarCancelListener implements View.OnClickListener {
    final AddCarDialog dialog;

    AddCarCancelListener(AddCarDialog addCarDialog) {
        this.dialog = addCarDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.finish();
    }
}
