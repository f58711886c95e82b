package com.ixleza.yryjdriver.adapter;

import android.widget.TextView;

/**
 * Row holder for ChecklistAdapter: the item's name and its values.
 */
public final class ChecklistHolder {
    final ChecklistAdapter adapter;

    public TextView nameView;
    public TextView valuesView;

    public ChecklistHolder(ChecklistAdapter adapter) {
        this.adapter = adapter;
    }
}
