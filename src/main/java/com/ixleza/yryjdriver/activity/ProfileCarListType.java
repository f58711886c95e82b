/*
 * Jackson type token for JsonHeader<List<MyCar>>, used by ProfileCarListHandler so that readValue
 * keeps the list's element type.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class ProfileCarListType extends TypeReference<JsonHeader<List<MyCar>>> {
    private final ProfileCarListHandler handler;

    ProfileCarListType(ProfileCarListHandler carListHandler) {
        this.handler = carListHandler;
    }
}
