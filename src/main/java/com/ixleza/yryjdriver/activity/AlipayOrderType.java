/*
 * Jackson type token for reading a reply as JsonHeader wrapping an AlipayOrder; the subclass keeps
 * the generic argument for readValue.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;

import org.codehaus.jackson.type.TypeReference;

class AlipayOrderType extends TypeReference<JsonHeader<AlipayOrder>> {
    private final PaymentResultHandler2 outer;

    AlipayOrderType(PaymentResultHandler2 paymentResultHandler2) {
        this.outer = paymentResultHandler2;
    }
}
