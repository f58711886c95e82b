/*
 * Jackson type token that StoreDetailHandler passes to readValue, so the detail reply parses into
 * a JsonHeader holding a StoreInfo.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.StoreInfo;

import org.codehaus.jackson.type.TypeReference;

class StoreDetailTypeReference extends TypeReference<JsonHeader<StoreInfo>> {
    final StoreDetailHandler owner;

    StoreDetailTypeReference(StoreDetailHandler owner) {
        this.owner = owner;
    }
}
