/*
 * Plain holder with public view fields that the adapter sets and reads directly. Beyond those
 * fields it only keeps the CardListAdapter passed to its constructor.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached views of one card row of the wallet.
 */
public final class CardHolder {
	public LinearLayout cardLayout;
	public TextView titleText;
	public TextView contentText;
	public TextView footnoteText;
	public TextView labelText;
	public TextView propertyText;
	public ImageView promotionLogo;
	public ImageView cardLogo;
	public ImageView overdueIcon;
	/**
	 * Set once in the constructor and never changed afterwards.
	 */
	final CardListAdapter adapter;

	public CardHolder(CardListAdapter adapter) {
		this.adapter = adapter;
	}
}
