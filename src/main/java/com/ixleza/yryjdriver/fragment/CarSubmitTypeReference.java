/*
 * Carries the generic type JsonHeader<String> to Jackson, so the submit reply is read with a
 * String data field.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class CarSubmitTypeReference extends TypeReference<JsonHeader<String>> {
    private final CarSubmitHandler handler;

    CarSubmitTypeReference(CarSubmitHandler handler) {
        this.handler = handler;
    }


}
