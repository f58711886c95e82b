/*
 * Jackson type token for JsonHeader<List<History>>, used by ProfileHistoryHandler so that
 * readValue builds History elements.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.History;
import com.ixleza.yryjdriver.entity.JsonHeader;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class ProfileHistoryType extends TypeReference<JsonHeader<List<History>>> {
    private final ProfileHistoryHandler handler;

    ProfileHistoryType(ProfileHistoryHandler profileHistoryHandler) {
        this.handler = profileHistoryHandler;
    }
}
