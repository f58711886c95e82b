package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixleza.yryjdriver.R;

import java.util.Map;

/**
 * Adapter over a String to String[] map. It inflates item_cheklist rows without binding any data
 * to them.
 */
public class ChecklistAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ChecklistHolder holder = null;
    private Map<String, String[]> items;
    private Activity activity = null;

    public ChecklistAdapter(Activity activity, Map<String, String[]> items) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count follows the map size. A null map gives no rows.
        return (null != items) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        holder = new ChecklistHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cheklist, null);
            convertView.setTag(holder);
        } else {
            holder = (ChecklistHolder) convertView.getTag();
        }
        return convertView;
    }
}
