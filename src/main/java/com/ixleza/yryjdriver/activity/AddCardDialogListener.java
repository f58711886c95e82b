/*
 * Opens the add-card dialog when its view is clicked. It builds an AlertDialog on the account
 * screen and swaps in a custom layout. It then gives the close icon to CancelDialogListener, and
 * gives the add button to CardBindClickListener together with the card-number field, the button
 * itself and the dialog.
 */
package com.ixleza.yryjdriver.activity;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixleza.yryjdriver.R;

class AddCardDialogListener implements View.OnClickListener {
    final AccountActivity activity;

    AddCardDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        Window window = dialog.getWindow();
        // The content view is set after show(), once the dialog window has been created, so the
        // custom layout replaces the default alert content.
        window.setContentView(R.layout.dialog_add_card);
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // AlertDialog blocks the soft keyboard for its window when its own views have no text
        // field; clearing this flag lets the card-number EditText in the custom layout open the
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        ImageView cancel = (ImageView) window.findViewById(R.id.dialog_add_card_close);
        EditText cardNo = (EditText) window.findViewById(R.id.dialog_add_card_cardno);
        Button ok = (Button) window.findViewById(R.id.dialog_add_card_add);

        cancel.setOnClickListener(new CancelDialogListener(this, dialog));
        ok.setOnClickListener(new CardBindClickListener(this, cardNo, ok, dialog));
    }
}
