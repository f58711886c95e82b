/*
 * Jackson type token for a JsonHeader wrapping an AlipayOrder, used by AlipayOrderHandler to parse
 * the order reply with its generic type kept.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;

import org.codehaus.jackson.type.TypeReference;

class AlipayOrderHeaderTypeRef extends TypeReference<JsonHeader<AlipayOrder>> {

    final AlipayOrderHandler handler;

    AlipayOrderHeaderTypeRef(AlipayOrderHandler handler) {
        super();
        this.handler = handler;
    }
}
