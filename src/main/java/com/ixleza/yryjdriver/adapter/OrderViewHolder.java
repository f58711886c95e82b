/*
 * Looks up the ten views of an item_order row once, in the constructor, so OrderAdapter can bind
 * without searching again. The fields are package-private because the adapter in the same package
 * writes them directly. topLine and bottomLine are TextViews used only as coloured separator
 * lines. rootLayout is the row container that receives the click listener.
 */
package com.ixleza.yryjdriver.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;

public final class OrderViewHolder extends RecyclerView.ViewHolder
{
	TextView bottomLine;
	TextView couponView;
	TextView creditView;
	TextView dateView;
	TextView infoView;
	TextView payView;
	TextView productsView;
	TextView statusView;
	TextView topLine;
	LinearLayout rootLayout;

	final OrderAdapter adapter;

	OrderViewHolder(OrderAdapter adapter, View itemView)
	{
		// The superclass keeps itemView, which RecyclerView reuses for later bindings.
		super(itemView);
		this.adapter = adapter;

		this.bottomLine = (TextView) itemView
				.findViewById(R.id.item_order_bottom_line);
		this.couponView = (TextView) itemView
				.findViewById(R.id.item_order_coupon);
		this.creditView = (TextView) itemView
				.findViewById(R.id.item_order_credit);
		this.dateView = (TextView) itemView.findViewById(R.id.item_order_date);
		this.infoView = (TextView) itemView.findViewById(R.id.item_order_info);
		this.payView = (TextView) itemView.findViewById(R.id.item_order_pay);
		this.productsView = (TextView) itemView
				.findViewById(R.id.item_order_procucts);
		this.statusView = (TextView) itemView
				.findViewById(R.id.item_order_status);
		this.topLine = (TextView) itemView
				.findViewById(R.id.item_order_top_line);
		this.rootLayout = (LinearLayout) itemView.findViewById(R.id.item_order_root);
	}
}
