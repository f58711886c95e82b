/*
 * Keeps the JsonHeader<List<MyCar>> type visible to Jackson at runtime, so CarListHandler gets a
 * list of MyCar objects.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class CarListTypeReference extends TypeReference<JsonHeader<List<MyCar>>> {
    final CarListHandler owner;

    CarListTypeReference(CarListHandler carListHandler) {
        super();
        this.owner = carListHandler;
    }
}
