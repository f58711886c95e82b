/*
 * Jackson type token that WelcomeCityHandler uses to parse the hot-city reply into a JsonHeader
 * holding a String array.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class WelcomeStringArrayTypeReference extends TypeReference<JsonHeader<String[]>> {
    final WelcomeCityHandler owner;

    WelcomeStringArrayTypeReference(WelcomeCityHandler owner) {
        this.owner = owner;
    }
}
