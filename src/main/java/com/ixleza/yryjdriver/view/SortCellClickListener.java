/*
 * Handles a tap on a cell of the dialog's sort table, reached through the owning response handler.
 * It repaints that table so only the tapped cell is blue, and writes the cell's text into the
 * shared selections array, leaving the other slots as they were.
 */
package com.ixleza.yryjdriver.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.util.Messages;

// 第三行选择监听
class SortCellClickListener implements View.OnClickListener {
    final ServicesResponseHandler handler;

    SortCellClickListener(ServicesResponseHandler handler) {
        this.handler = handler;
    }

    /**
     * Single choice: every sort cell is reset to white and black, then the tapped one turns blue.
     * The casts assume rows of TextViews only.
     */
    @Override
    public void onClick(View v) {
        // Resetting every sort cell first keeps a single choice highlighted, whatever was tapped
        // earlier.
        for (int i = 0; i < handler.dialog.sortTable.getChildCount(); i++) {
            TableRow nowTR = (TableRow) handler.dialog.sortTable.getChildAt(i);
            for (int j = 0; j < nowTR.getChildCount(); j++) {
                TextView nowTV = (TextView) nowTR.getChildAt(j);
                nowTV.setBackgroundResource(R.drawable.button_bg_white);
                nowTV.setTextColor(Color.BLACK);
            }
        }
        v.setBackgroundResource(R.drawable.button_bg_blue);
        ((TextView) v).setTextColor(Color.WHITE);
        // Slot 0 holds the sort choice.
        handler.dialog.selections[0] = ((TextView) v).getText().toString();
        Messages.logInfo(handler.dialog.selections[0]);
    }
}
