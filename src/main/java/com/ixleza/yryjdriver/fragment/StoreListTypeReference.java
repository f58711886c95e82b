/*
 * Keeps the JsonHeader<List<ListStore>> type visible to Jackson at runtime, so StoreListHandler
 * gets a list of ListStore objects.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.ListStore;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class StoreListTypeReference extends TypeReference<JsonHeader<List<ListStore>>> {
    final StoreListHandler owner;

    StoreListTypeReference(StoreListHandler storeListHandler) {
        super();
        this.owner = storeListHandler;
    }
}
