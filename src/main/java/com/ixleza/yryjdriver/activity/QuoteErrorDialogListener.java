/*
 * Attached to a dialog button on the quote screen. Pressing it finishes QuoteActivity, so the user
 * leaves the quote screen as well as the dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.content.DialogInterface;

/**
 * 关闭报价页面的按钮监听
 */
class QuoteErrorDialogListener implements DialogInterface.OnClickListener {
    final QuoteActivity activity;

    QuoteErrorDialogListener(QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the quote screen whatever button index was pressed.
        activity.finish();
    }
}
