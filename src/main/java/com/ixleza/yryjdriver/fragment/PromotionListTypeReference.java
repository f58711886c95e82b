/*
 * Carries the generic type JsonHeader<List<Promotion>> to Jackson, so the promotion reply is read
 * into Promotion objects rather than plain maps.
 */
package com.ixleza.yryjdriver.fragment;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Promotion;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class PromotionListTypeReference extends TypeReference<JsonHeader<List<Promotion>>> {
    private final PromotionListHandler handler;

    PromotionListTypeReference(PromotionListHandler handler) {
        this.handler = handler;
    }
}
