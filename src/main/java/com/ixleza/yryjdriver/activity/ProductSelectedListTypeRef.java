/*
 * Jackson type token for a list of ProductSelected, so the mapper keeps the element type when
 * reading that JSON array.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.trade.ProductSelected;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class ProductSelectedListTypeRef extends TypeReference<List<ProductSelected>> {

    final PaymentActivity activity;

    ProductSelectedListTypeRef(PaymentActivity activity) {
        super();
        this.activity = activity;
    }
}
