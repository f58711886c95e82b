/*
 * Jackson type token for a JsonHeader wrapping a WechatpayOrder, used by WechatPrepayHandler to
 * parse the prepay reply with its generic type kept.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.thirdpay.WechatpayOrder;

import org.codehaus.jackson.type.TypeReference;

class WechatpayOrderTypeRef extends TypeReference<JsonHeader<WechatpayOrder>> {

    final WechatPrepayHandler handler;

    WechatpayOrderTypeRef(WechatPrepayHandler handler) {
        super();
        this.handler = handler;
    }
}
