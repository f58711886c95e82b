/*
 * Jackson type token for a single Order, so the mapper can read an order object from JSON.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.trade.Order;

import org.codehaus.jackson.type.TypeReference;

class OrderTypeRef extends TypeReference<Order> {

    final OrderDetailActivity activity;

    OrderTypeRef(OrderDetailActivity activity) {
        super();
        this.activity = activity;
    }

}
