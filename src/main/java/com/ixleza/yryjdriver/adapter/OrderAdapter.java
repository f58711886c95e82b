/*
 * RecyclerView adapter for orders. Each row shows status colours, promotion count, credit, date,
 * the joined product descriptions, the total paid and the product count. A click on the row opens
 * the detail screen through OrderClickListener.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.trade.Order;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

public class OrderAdapter extends RecyclerView.Adapter
{
	List<Order> orders;
	Context context;

	public OrderAdapter(Context context, List<Order> orders)
	{
		this.orders = orders;
		this.context = context;
	}

	@Override
	public int getItemCount()
	{
		return orders.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflation goes through createOrderViewHolder, and binding goes through bindViewHolder
		// with a cast. Every holder here is an OrderViewHolder, so the cast holds.
		return this.createOrderViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		this.bindViewHolder((OrderViewHolder) viewHolder, position);
	}

	public void bindViewHolder(OrderViewHolder holder, int position)
	{
		Order order = this.orders.get(position);
		List<Map<String, Object>> trade = order.getTrade();

		// getStatus must be non-null. The status 待支付 selects orange lines and the order_paid_bg
		// background; any other status gets the default line colour and order_bg.
		if (order.getStatus().equals("待支付"))
		{
			holder.topLine.setBackgroundColor(context.getResources()
					.getColor(R.color.main_orange));
			holder.bottomLine.setBackgroundColor(context.getResources()
					.getColor(R.color.main_orange));
			holder.statusView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.order_paid_bg));
		}
		else
		{
			holder.topLine.setBackgroundColor(context.getResources()
					.getColor(R.color.line_main));
			holder.bottomLine.setBackgroundColor(context.getResources()
					.getColor(R.color.line_main));
			holder.statusView.setBackgroundDrawable(context.getResources()
					.getDrawable(R.drawable.order_bg));
		}

		// Descriptions are concatenated with no separator. Each trade map needs a Boolean under
		// isPromotion, since unboxing a missing value throws. Example: entries flagged true,
		// false, true give a count of 2.
		String info = "";
		int couponCount = 0;
		for (Map<String, Object> map : trade)
		{
			couponCount += ((boolean) map.get("isPromotion")) ? 1 : 0;
			info += map.get("productDescription");
		}

		holder.couponView.setText(couponCount + "");
		holder.creditView.setText(order.getCredit() + "");
		holder.dateView.setText(new SimpleDateFormat("yyyy-MM-dd")
				.format(order.getCreateTime()));
		holder.infoView.setText(info);
		// Sum of pay, prepay and cash, shown with two decimals after a full-width currency sign,
		// e.g. 10 + 5.5 + 0 gives 15.50.
		holder.payView.setText(String.format("\uffe5%.2f",
				order.getPay() + order.getPrepay() + order.getCash()));
		// The product count is the number of trade entries, not a quantity sum.
		holder.productsView.setText(trade.size() + "");
		holder.statusView.setText(order.getStatus());

		// A new listener is attached on every bind, so a recycled row opens the order at its
		// current position.
		holder.rootLayout.setOnClickListener(new OrderClickListener(this,
				position));
	}

	public OrderViewHolder createOrderViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.item_order, parent, false);
		return new OrderViewHolder(this, view);
	}
}
