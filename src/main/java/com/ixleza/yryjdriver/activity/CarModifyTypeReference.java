/*
 * Subclasses TypeReference so Jackson can see the full JsonHeader<String> type at runtime when
 * CarModifyHandler reads its reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class CarModifyTypeReference extends TypeReference<JsonHeader<String>> {
    final CarModifyHandler handler;

    CarModifyTypeReference(CarModifyHandler carModifyHandler) {
        super();
        this.handler = carModifyHandler;
    }
}
