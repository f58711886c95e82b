/*
 * Vertical LinearLayout that inflates every adapter row at once, without recycling, so setAdapter
 * shows all items immediately.
 */
package com.ixleza.yryjdriver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

public class MyListView extends LinearLayout {
    private BaseAdapter adapter;

    public MyListView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public MyListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Asks the adapter for each position with no convertView and no parent and inserts the row at
     * index i; existing children are not removed first, so each call adds count more views.
     */
    public void addAllViews() {
        int count = this.adapter.getCount();
        for (int i = 0; i < count; i++) {
            addView(this.adapter.getView(i, null, null), i);
        }
        Log.v("countTAG", count + "");
    }

    public BaseAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Requires a non-null adapter, since addAllViews reads its count right away.
     */
    public void setAdapter(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
        addAllViews();
    }
}
