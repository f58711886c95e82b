/*
 * Returns the services dialog's choices to the caller. Slot 3 of the selections array is filled
 * from the store text field, then the whole array is sent back in the "services" extra with
 * RESULT_OK.
 */
package com.ixleza.yryjdriver.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

// 确定按钮监听
class ServicesConfirmClickListener implements View.OnClickListener {
    final ServicesResponseHandler handler;

    ServicesConfirmClickListener(ServicesResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.dialog.selections[3] = handler.dialog.storeEdit.getText().toString();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("services", handler.dialog.selections);
        handler.dialog.setResult(Activity.RESULT_OK, resultIntent);
        handler.dialog.finish();
    }
}
