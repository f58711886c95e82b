/*
 * Captures the generic type JsonHeader<Wallet> through this subclass so Jackson can map the points
 * response into it.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;

import org.codehaus.jackson.type.TypeReference;

/**
 * 响应数据类型
 */
class CreditTypeReference extends TypeReference<JsonHeader<Wallet>> {
    final CreditHandler handler;

    CreditTypeReference(CreditHandler handler) {
        super();
        this.handler = handler;
    }
}
