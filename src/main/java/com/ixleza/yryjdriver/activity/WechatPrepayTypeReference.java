/*
 * Subclassing TypeReference keeps the generic type JsonHeader<WechatpayOrder> at runtime, so the
 * mapper fills data with a WechatpayOrder.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.WechatpayOrder;

import org.codehaus.jackson.type.TypeReference;

class WechatPrepayTypeReference extends
	TypeReference<JsonHeader<WechatpayOrder>> {
    
    WechatPrepayTypeReference(WechatPrepayHandler2 handler) {
	this.handler = handler;
    }
    
    final WechatPrepayHandler2 handler;
}
