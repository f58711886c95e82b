/*
 * Handles step three of the traffic-ticket lookup: the reply to the POST that TicketContentHandler
 * sends for one car row. On a 200 reply it hides the row's searching view, parses the body with
 * the adapter's mapper into a JsonHeader holding a list of BreakRule, and fills the row's rule
 * list with one string map per rule through a new BreakRuleAdapter. A result other than 0, an
 * empty rule list, or a body that cannot be parsed each show a toast and collapse the row's rule
 * list.
 */
package com.ixleza.yryjdriver.adapter;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.ixleza.yryjdriver.entity.BreakRule;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpStatus;

class BreakRuleHandler extends ToastHandler {
    final TicketContentHandler contentHandler;
    /**
     * Index of the car row this reply belongs to; it picks the searching view and the rule list
     * out of the adapter's per-row lists.
     */
    private final int position;

    BreakRuleHandler(TicketContentHandler contentHandler, Context context, int position) {
        super(context);
        this.contentHandler = contentHandler;
        this.position = position;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base handler sees every message first; only status 200 is handled here.
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            Messages.logInfo("第三次返回=" + msg.obj.toString());
            try {
                // The searching view is hidden before parsing, so it goes away even when parsing
                // then fails.
                contentHandler.clickListener.adapter.searchingViews.get(position).setVisibility(View.GONE);
                JsonHeader<List<BreakRule>> header = contentHandler.clickListener.adapter.mapper.readValue(msg.obj.toString(), new BreakRuleTypeRef(this));
                // Result 0 is the only case whose data is used; any other value has its errmsg
                // shown instead.
                if (header.getResult() == 0) {
                    if (header.getData().size() != 0) {
                        List<HashMap<String, String>> ruleList = new ArrayList<>();
                        for (int i = 0; i < header.getData().size(); i++) {
                            // Each rule becomes one map, with some keys renamed: detail is stored
                            // under info, date under time and point under score.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("address", header.getData().get(i).getAddress());
                            map.put("info", header.getData().get(i).getDetail());
                            map.put("time", header.getData().get(i).getDate());
                            map.put("money", header.getData().get(i).getMoney());
                            map.put("score", header.getData().get(i).getPoint());
                            ruleList.add(map);
                        }
                        BreakRuleAdapter breakRuleAdapter = new BreakRuleAdapter(contentHandler.clickListener.adapter.context, ruleList);
                        contentHandler.clickListener.adapter.ruleLists.get(position).removeAllViews();
                        contentHandler.clickListener.adapter.ruleLists.get(position).setAdapter(breakRuleAdapter);
                        breakRuleAdapter.notifyDataSetChanged();
                        // The outer car adapter is notified as well, so the car list redraws the
                        // row that now holds the rules.
                        contentHandler.clickListener.adapter.notifyDataSetChanged();

                    } else {
                        // An empty list is not an error: the user gets a toast and the empty rule
                        // list is collapsed.
                        Toast.makeText(contentHandler.clickListener.adapter.context, "恭喜你没有违章，请继续保持哦...", Toast.LENGTH_LONG).show();
                        contentHandler.clickListener.adapter.ruleLists.get(position).setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(contentHandler.clickListener.adapter.context, header.getErrmsg(), Toast.LENGTH_LONG).show();
                    contentHandler.clickListener.adapter.ruleLists.get(position).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A reply that cannot be read is reported as ToastHandler reports -1, and the row
                // collapses.
                e.printStackTrace();
                Toast.makeText(contentHandler.clickListener.adapter.context, "网络错误或连接失败", Toast.LENGTH_LONG).show();
                contentHandler.clickListener.adapter.ruleLists.get(position).setVisibility(View.GONE);
            }
        }
    }
}
