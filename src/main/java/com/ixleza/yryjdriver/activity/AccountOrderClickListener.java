/*
 * Click handler that opens OrderActivity from the AccountActivity it was built with, using that
 * activity as both the launch context and the caller of startActivity.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class AccountOrderClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountOrderClickListener(AccountActivity accountActivity) {
        this.activity = accountActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, OrderActivity.class);
        this.activity.startActivity(intent);
    }
}
