/*
 * Jackson type token for JsonHeader<String>, so the generic data type survives erasure when the
 * mapper reads the reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class DriverGenderUpdateTypeReference extends TypeReference<JsonHeader<String>> {
    final DriverGenderUpdateHandler handler;

    DriverGenderUpdateTypeReference(DriverGenderUpdateHandler driverGenderUpdateHandler) {
        this.handler = driverGenderUpdateHandler;
    }
}
