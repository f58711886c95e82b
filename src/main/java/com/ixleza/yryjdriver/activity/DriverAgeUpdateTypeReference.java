/*
 * Jackson type token for JsonHeader<String>, so the generic data type survives erasure when the
 * mapper reads the reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class DriverAgeUpdateTypeReference extends TypeReference<JsonHeader<String>> {
    final DriverAgeUpdateHandler handler;

    DriverAgeUpdateTypeReference(DriverAgeUpdateHandler driverAgeUpdateHandler) {
        this.handler = driverAgeUpdateHandler;
    }
}
