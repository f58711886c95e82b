/*
 * Opens the province picker for a result, so the chosen province comes back to the add-car
 * dialog's onActivityResult under request code 89.
 */
package com.ixleza.yryjdriver.view;

import android.content.Intent;
import android.view.View;

// 打开省份Dialog
class ProvinceOpenClickListener implements View.OnClickListener {
    final AddCarDialog dialog;

    ProvinceOpenClickListener(AddCarDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(dialog, ProvinceDialog.class);
        dialog.startActivityForResult(intent, 89);
    }
}
