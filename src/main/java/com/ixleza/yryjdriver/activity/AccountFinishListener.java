/*
 * Click listener that closes the account screen it was built for by finishing that activity on any
 * click.
 */
package com.ixleza.yryjdriver.activity;

import android.view.View;

class AccountFinishListener implements View.OnClickListener {

    final AccountActivity activity;

    AccountFinishListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
