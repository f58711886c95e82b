/*
 * Binds each row map's five strings to the five text views of an item_break_rule row. A holder
 * with those views is stored as the view's tag on inflation, and later calls on a recycled view
 * take it back from the tag instead of calling findViewById again.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违章表格列表适配器
 * 
 */
public class BreakRuleAdapter extends BaseAdapter
{

	private List<HashMap<String, String>> items = null;
	private Context context = null;
	private BreakRuleViewHolder holder = null;
	private LayoutInflater inflater = null;

	/**
	 * Only a non-null context stores the list and creates the inflater.
	 */
	public BreakRuleAdapter(Context context,
			List<HashMap<String, String>> items)
	{
		if (context != null)
		{
			this.context = context;
			this.items = items;
			inflater = LayoutInflater.from(context);
		}
	}

	public int getCount()
	{
		return items.size();
	}

	public Object getItem(int position)
	{
		return items.get(position);
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position)
	{
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A fresh holder is filled only when a row is inflated; for a recycled view it is replaced
		// by the one in the tag.
		holder = new BreakRuleViewHolder(this);

		if (convertView == null)
		{
			// Inflated without a parent, so layout parameters from the list are not applied to the
			// row.
			convertView = inflater.inflate(R.layout.item_break_rule, null);

			holder.addressText = (TextView) convertView.findViewById(R.id.break_rule_address);
			holder.infoText = (TextView) convertView.findViewById(R.id.break_rule_info);
			holder.timeText = (TextView) convertView.findViewById(R.id.break_rule_time);
			holder.scoreText = (TextView) convertView.findViewById(R.id.break_rule_score);
			holder.moneyText = (TextView) convertView.findViewById(R.id.break_rule_money);

			convertView.setTag(holder);
		}
		else
		{
			holder = (BreakRuleViewHolder) convertView.getTag();
		}
		// Each row is a map with the keys address, info, time, score and money.
		Map<String, String> item = items.get(position);
		holder.addressText.setText(item.get("address"));
		holder.infoText.setText(item.get("info"));
		holder.timeText.setText(item.get("time"));
		holder.scoreText.setText(item.get("score"));
		holder.moneyText.setText(item.get("money"));
		// The result is the recycled view or the new one, with all five texts overwritten so
		// nothing from an earlier row remains.
		return convertView;
	}
	
}
