/*
 * Fills the order list screen from the server's order list reply. After base handling, an HTTP 200
 * body is parsed as a JsonHeader of an Order list. On result 0, the orders with status 待支付 are
 * collected, and the adapter is built from either those or all orders depending on the activity's
 * waitPay flag. The empty view and the notify view are then shown or hidden. Any other result
 * toasts the server's message, and parse failures are only logged and leave the list as it was.
 */
package com.ixleza.yryjdriver.activity;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.ixleza.yryjdriver.adapter.OrderAdapter;
import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.Order;
import com.ixleza.yryjdriver.http.ToastHandler;
import com.ixleza.yryjdriver.util.JsonMapper;
import com.ixleza.yryjdriver.util.Messages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpStatus;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;

/**
 * 用于响应获取订单消息的handler类
 */
class OrderListHandler extends ToastHandler {

    final OrderActivity activity;

    OrderListHandler(OrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == HttpStatus.SC_OK) {
            try {
                JsonHeader<List<Order>> result = JsonMapper.getMapper().readValue(msg.obj.toString(),
                        new OrderListTypeRef(this));
                if (result.getResult() == 0) {
                    List<Order> orders = result.getData();
                    List<Order> unpaidOrders = new ArrayList<Order>();
                    // Unpaid orders are collected in both modes, because notifyView below depends
                    // on them even when all orders are listed.
                    for (Order order : orders) {
                        if (order.getStatus().equals("待支付")) {
                            unpaidOrders.add(order);
                        }
                    }

                    OrderAdapter adapter;
                    // Example: with 3 orders of which 1 is unpaid, waitPay mode shows 1 row and
                    // full mode shows 3; noOrderView is visible only when the chosen list is
                    // empty.
                    if (activity.waitPay) {
                        adapter = new OrderAdapter(activity.activity, unpaidOrders);
                        if (unpaidOrders.size() == 0)
                            activity.noOrderView.setVisibility(View.VISIBLE);
                        else {
                            activity.noOrderView.setVisibility(View.GONE);
                        }
                    } else {
                        adapter = new OrderAdapter(activity.activity, orders);
                        if (orders.size() == 0)
                            activity.noOrderView.setVisibility(View.VISIBLE);
                        else {
                            activity.noOrderView.setVisibility(View.GONE);
                        }
                    }
                    // A new adapter replaces the old one on every successful load instead of
                    // updating it in place.
                    activity.recyclerView.setAdapter(adapter);
                    // notifyView shows while unpaid orders exist and hides on a load with none.
                    if (unpaidOrders.size() > 0) {
                        activity.notifyView.setVisibility(View.VISIBLE);
                    } else {
                        activity.notifyView.setVisibility(View.GONE);
                    }


                } else {
                    Messages.showToast(activity.activity, result.getErrmsg());
                }
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
