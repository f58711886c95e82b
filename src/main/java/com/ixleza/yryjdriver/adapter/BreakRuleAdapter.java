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
	private ItemViewHolder holder = null;
	private LayoutInflater inflater = null;

	/**
	 * Fields are set only for a non-null context. Otherwise items and inflater stay null.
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

	public long getItemId(int position)
	{
		// Every row reports id 0.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		holder = new ItemViewHolder(this);

		if (convertView == null)
		{
			// Views are looked up once per inflated row and kept in its tag. Recycled rows reuse
			// them.
			convertView = inflater.inflate(R.layout.item_break_rule, null);

			holder.firstText = (TextView) convertView.findViewById(R.id.break_rule_address);
			holder.secondText = (TextView) convertView.findViewById(R.id.break_rule_info);
			holder.thirdText = (TextView) convertView.findViewById(R.id.break_rule_time);
			holder.fifthText = (TextView) convertView.findViewById(R.id.break_rule_score);
			holder.fourthText = (TextView) convertView.findViewById(R.id.break_rule_money);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder) convertView.getTag();
		}
		// Each row is a map with the keys address, info, time, score and money. Score goes to
		// fifthText and money to fourthText.
		Map<String, String> item = (Map<String, String>) items.get(position);
		holder.firstText.setText(item.get("address"));
		holder.secondText.setText(item.get("info"));
		holder.thirdText.setText(item.get("time"));
		holder.fifthText.setText(item.get("score"));
		holder.fourthText.setText(item.get("money"));
		return convertView;
	}
	
}
