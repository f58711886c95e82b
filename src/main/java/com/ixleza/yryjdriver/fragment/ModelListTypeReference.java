/*
 * Carries the generic type JsonHeader<List<CarModel>> to Jackson, so the model-list reply is read
 * into CarModel objects rather than plain maps.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.CarModel;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class ModelListTypeReference extends TypeReference<JsonHeader<List<CarModel>>> {
    private final ModelListHandler handler;

    ModelListTypeReference(ModelListHandler handler) {
        this.handler = handler;
    }
}
