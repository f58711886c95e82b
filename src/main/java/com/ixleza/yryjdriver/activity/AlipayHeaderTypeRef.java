/*
 * Jackson type token describing a JsonHeader that wraps an AlipayOrder, so the mapper can read the
 * generic payload type at runtime.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;

import org.codehaus.jackson.type.TypeReference;

class AlipayHeaderTypeRef extends TypeReference<JsonHeader<AlipayOrder>> {

    final PrepayResultHandler handler;

    AlipayHeaderTypeRef(PrepayResultHandler handler) {
        super();
        this.handler = handler;
    }
}
