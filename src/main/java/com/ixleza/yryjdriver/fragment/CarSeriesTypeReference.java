/*
 * Keeps the JsonHeader<ArrayList<CarSeries>> type visible to Jackson at runtime, so replies bind
 * to CarSeries objects inside an ArrayList.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.CarSeries;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.ArrayList;

import org.codehaus.jackson.type.TypeReference;

class CarSeriesTypeReference extends TypeReference<JsonHeader<ArrayList<CarSeries>>> {
    final CarSeriesHandler owner;

    CarSeriesTypeReference(CarSeriesHandler carSeriesHandler) {
        super();
        this.owner = carSeriesHandler;
    }
}
