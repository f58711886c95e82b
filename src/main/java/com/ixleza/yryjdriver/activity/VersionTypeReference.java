/*
 * Jackson type token for a JsonHeader whose data is an array of int arrays, as
 * WelcomeVersionHandler reads it.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class VersionTypeReference extends TypeReference<JsonHeader<int[][]>> {
    final WelcomeVersionHandler owner;

    VersionTypeReference(WelcomeVersionHandler owner) {
        this.owner = owner;
    }
}
