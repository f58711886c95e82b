/*
 * Opens the top-up screen from the account screen, passing the balance exactly as its text view
 * shows it, as the string extra "balance".
 */
package com.ixleza.yryjdriver.activity;

import android.content.Intent;
import android.view.View;

class AccountBalanceClickListener implements View.OnClickListener {

    AccountBalanceClickListener(AccountActivity account) {
	this.accountActivity = account;
    }

    @Override
    public void onClick(View v) {
	Intent intent = new Intent(this.accountActivity, PupcardActivity.class);
	intent.putExtra("balance", this.accountActivity.balanceText.getText()
		.toString());
	this.accountActivity.startActivity(intent);
    }

    final AccountActivity accountActivity;
}
