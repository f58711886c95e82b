/*
 * Holds the generic type JsonHeader<String> in its superclass signature, so Jackson can read
 * engine-number replies into it.
 */
package com.ixleza.yryjdriver.view;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class EngineNumResponseType extends TypeReference<JsonHeader<String>> {
    final EngineNumResponseHandler handler;

    EngineNumResponseType(EngineNumResponseHandler handler) {
        this.handler = handler;
    }
}
