/*
 * Opens OrderDetailActivity for the order at a fixed list position, passing the order as a JSON
 * string in the "order" extra. The activity is started only after serialization succeeds. On a
 * Jackson or IO failure the stack trace is printed and nothing opens.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.view.View;

import com.ixleza.yryjdriver.activity.OrderDetailActivity;
import com.ixleza.yryjdriver.entity.trade.Order;
import com.ixleza.yryjdriver.util.JsonMapper;

import java.io.IOException;

import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.map.JsonMappingException;

class OrderClickListener implements View.OnClickListener
{
	final OrderAdapter adapter;
	private final int position;

	OrderClickListener(OrderAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v)
	{
		// The list is read at click time, so the position must still be in range and refer to the
		// same order.
		Order order = this.adapter.orders.get(position);
		Intent intent = new Intent(adapter.context, OrderDetailActivity.class);
		try
		{
			intent.putExtra("order", JsonMapper.getMapper().writeValueAsString(order));
			this.adapter.context.startActivity(intent);
		}
		catch (JsonGenerationException e)
		{
			e.printStackTrace();
		}
		catch (JsonMappingException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
