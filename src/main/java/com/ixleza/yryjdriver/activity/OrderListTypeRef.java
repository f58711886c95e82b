/*
 * Jackson type token for a JsonHeader wrapping a list of Order, letting OrderListHandler parse the
 * reply with its element type kept.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.Order;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class OrderListTypeRef extends TypeReference<JsonHeader<List<Order>>> {

    final OrderListHandler handler;

    OrderListTypeRef(OrderListHandler handler) {
        super();
        this.handler = handler;
    }
}
