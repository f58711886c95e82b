/*
 * Carries the generic type JsonHeader<Weather> to Jackson, so the weather reply's data field is
 * read as a Weather object.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Weather;

import org.codehaus.jackson.type.TypeReference;

class WeatherTypeReference extends TypeReference<JsonHeader<Weather>> {
    private final WeatherHandler handler;

    WeatherTypeReference(WeatherHandler handler) {
        this.handler = handler;
    }
}
