/*
 * Turns an HTTP 200 response carrying a wallet JSON body into the account screen's balance text
 * and card list. Other status codes get only the base ToastHandler handling, and any parsing or UI
 * exception is printed and otherwise ignored.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;

import com.ixleza.yryjdriver.adapter.CardListAdapter;
import com.ixleza.yryjdriver.entity.Card;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;
import com.ixleza.yryjdriver.http.ToastHandler;

import java.util.List;

import org.apache.http.HttpStatus;

class AccountHandler extends ToastHandler {

	final AccountActivity activity;

	AccountHandler(AccountActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case HttpStatus.SC_OK:
			try {
				// The body is parsed with the activity's mapper into a JsonHeader wrapping a
				// Wallet, and a result of 0 marks success.
				JsonHeader<Wallet> jobj = activity.mapper.readValue(msg.obj.toString(), new WalletTypeReference(this));
				if (jobj.getResult() == 0) {
					// Prepay is shown with two decimals, so 12.5 becomes "￥ 12.50".
					activity.balanceText.setText(String.format("￥ %.2f",jobj.getData().getPrepay()));
					List<Card> cards = jobj.getData().getCard();
					// A null card list leaves the old views and adapter in place. Otherwise the
					// views are cleared before a fresh adapter replaces the old one.
					if (cards != null) {
						activity.cardList.removeAllViews();
						activity.cardAdapter = new CardListAdapter(activity, cards);
						activity.cardList.setAdapter(activity.cardAdapter);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
		}
	}
}
