package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

/**
 * Jackson type token for JsonHeader<String>, so the generic data type survives erasure when the
 * mapper reads the reply.
 */
class DriverPhoneUpdateTypeReference extends TypeReference<JsonHeader<String>> {
    final DriverPhoneUpdateHandler handler;

    DriverPhoneUpdateTypeReference(DriverPhoneUpdateHandler driverPhoneUpdateHandler) {
        this.handler = driverPhoneUpdateHandler;
    }
}
