/*
 * Row holder for TrafficTicketCarAdapter, keeping one car row's logo, title, subtitle, searching
 * label and rule list views together.
 */
package com.ixleza.yryjdriver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixleza.yryjdriver.view.MyListView;

public class CarItemHolder {
    public ImageView logo;
    public TextView title;
    public TextView searchingView;
    public TextView subtitle;
    public MyListView ruleList;
    final TrafficTicketCarAdapter adapter;

    public CarItemHolder(TrafficTicketCarAdapter adapter) {
        this.adapter = adapter;
    }
}
