/*
 * Handles a tap on a cell of the dialog's service table, which it reaches through the owning
 * response handler. It repaints only that table and writes the tapped cell's text into the shared
 * selections array, leaving the other slots as they were.
 */
package com.ixleza.yryjdriver.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.Messages;

// 第二行选择监听
class ServiceCellClickListener implements View.OnClickListener {
    final ServicesResponseHandler handler;

    ServiceCellClickListener(ServicesResponseHandler handler) {
        this.handler = handler;
    }

    /**
     * Single choice: every service cell is reset to white and black, then the tapped one turns
     * blue. The casts assume rows of TextViews only.
     */
    @Override
    public void onClick(View v) {
        // Clearing every row first keeps exactly one service cell highlighted across repeated
        // taps.
        for (int i = 0; i < handler.dialog.serviceTable.getChildCount(); i++) {
            TableRow nowTR = (TableRow) handler.dialog.serviceTable.getChildAt(i);
            for (int j = 0; j < nowTR.getChildCount(); j++) {
                TextView nowTV = (TextView) nowTR.getChildAt(j);
                nowTV.setBackgroundResource(R.drawable.button_bg_white);
                nowTV.setTextColor(Color.BLACK);
            }
        }
        v.setBackgroundResource(R.drawable.button_bg_blue);
        ((TextView) v).setTextColor(Color.WHITE);
        // Slot 1 holds the service choice.
        handler.dialog.selections[1] = ((TextView) v).getText().toString();
        Messages.logInfo(handler.dialog.selections[1]);
    }
}
