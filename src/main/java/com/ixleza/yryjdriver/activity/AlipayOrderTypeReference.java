/*
 * Subclassing TypeReference keeps the generic type JsonHeader<AlipayOrder> at runtime, so the
 * mapper fills data with an AlipayOrder.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.AlipayOrder;

import org.codehaus.jackson.type.TypeReference;

class AlipayOrderTypeReference extends TypeReference<JsonHeader<AlipayOrder>> {
    
    AlipayOrderTypeReference(AlipayOrderHandler2 handler) {
	this.handler = handler;
    }
    
    final AlipayOrderHandler2 handler;
}
