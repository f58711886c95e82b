/*
 * Jackson type token for parsing an activation reply into a JsonHeader whose data is a String.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class ActivateTypeReference extends TypeReference<JsonHeader<String>> {
    final ActivateHandler owner;

    ActivateTypeReference(ActivateHandler handler) {
        this.owner = handler;
    }
}
