/*
 * Click handler on a car row that either starts the three-step ticket lookup or asks for the
 * engine number first. When the car has an engine number and the row's rule list is collapsed, it
 * shows the searching view and rule list, installs fresh url and content handlers on the adapter,
 * and sends step one, a GET to /ticket/url, whose reply goes to TicketHostHandler. A click while
 * the list is open collapses it. Without an engine number it opens AddEngineNumDialog for the
 * row's car.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixleza.yryjdriver.MyApplication;
import com.ixleza.yryjdriver.R;
import com.ixleza.yryjdriver.entity.MyCar;
import com.ixleza.yryjdriver.fragment.BreakRuleFragment;
import com.ixleza.yryjdriver.http.HttpHelper;
import com.ixleza.yryjdriver.view.AddEngineNumDialog;

import java.net.URLEncoder;

class CarTicketClickListener implements View.OnClickListener {
    final TrafficTicketCarAdapter adapter;
    private final MyCar car;

    CarTicketClickListener(TrafficTicketCarAdapter adapter, MyCar car) {
        this.adapter = adapter;
        this.car = car;
    }

    @Override
    public void onClick(View view) {
        // The row index is read from the clicked view's tag_second tag, so that tag must be set on
        // the view.
        int position = (Integer) view.getTag(R.id.tag_second);
        // A null and an empty engine number are both treated as missing.
        if (car.getEngineNumber() != null && !car.getEngineNumber().equals("")) {
            if (adapter.ruleLists.get(position).getVisibility() == View.GONE) {
                adapter.searchingViews.get(position).setVisibility(View.VISIBLE);
                adapter.ruleLists.get(position).setVisibility(View.VISIBLE);
                // Both handlers live on the adapter, where TicketHostHandler and HttpFetchTask
                // look them up; a click on another row replaces them.
                adapter.urlHandler = new TicketUrlHandler(this, adapter.context);
                adapter.contentHandler = new TicketContentHandler(this, adapter.context, position);
                String plate;
                // The plate is URL-encoded because it goes into the query string; the engine
                // number is appended as it is.
                plate = URLEncoder.encode(car.getPlate());
                TicketHostHandler handler = new TicketHostHandler(this, adapter.context);    //获取请求url&host
                HttpHelper.get(adapter.context, "/driver/" + MyApplication.getInstance().getUserAccess(adapter.context).getId() +
                                "/ticket/url" + "?token=" + MyApplication.getInstance().getUserAccess(adapter.context).getToken() +
                                "&plate=" + plate +
                                "&engineNumber=" + car.getEngineNumber(),
                        handler);
            } else
                adapter.ruleLists.get(position).setVisibility(View.GONE);
        } else {
            Intent intent = new Intent(adapter.context, AddEngineNumDialog.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("car", adapter.cars.get(position));
            intent.putExtras(bundle);
            // Records, in a static field on BreakRuleFragment, which car row the dialog was opened
            // for.
            BreakRuleFragment.pendingCarIndex = position;
            adapter.context.startActivity(intent);
        }
    }
}
