/*
 * Binds a map of names to value arrays to list rows, one row per entry showing the key and its
 * values. Row order is the map's iteration order, which getItem copies into a list on every
 * lookup.
 */
package com.ixleza.yryjdriver.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixleza.yryjdriver.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * Adapter over a String to String[] map: one item_cheklist row per entry, its name and values.
 */
public class ChecklistAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ChecklistHolder holder = null;
    /**
     * Rows follow this map's iteration order, so a map that keeps insertion order is needed for
     * rows to stay put between calls.
     */
    private Map<String, String[]> items;
    private Activity activity = null;

    public ChecklistAdapter(Activity activity, Map<String, String[]> items) {
        this.inflater = LayoutInflater.from(activity);
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null map shows no rows.
        return (null != items) ? items.size() : 0;
    }

    /**
     * Each call copies every entry into a new list, so one lookup costs time linear in the map
     * size; position must be below getCount.
     */
    @Override
    public Object getItem(int position) {
        // The map keeps the server's order, so a row is the entry at its position.
        return new ArrayList<Map.Entry<String, String[]>>(items.entrySet()).get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new holder is made each call and replaced by the tagged one on a recycled row.
        holder = new ChecklistHolder(this);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_cheklist, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.cheklist_name);
            holder.valuesView = (TextView) convertView.findViewById(R.id.cheklist_values);
            convertView.setTag(holder);
        } else {
            holder = (ChecklistHolder) convertView.getTag();
        }
        Map.Entry<String, String[]> item = (Map.Entry<String, String[]>) getItem(position);
        holder.nameView.setText(item.getKey());
        // Values are joined with two spaces: {"a","b"} shows as "a  b", and an empty array shows
        // an empty line.
        holder.valuesView.setText(TextUtils.join("  ", item.getValue()));
        return convertView;
    }
}
