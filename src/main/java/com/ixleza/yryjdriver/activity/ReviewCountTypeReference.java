/*
 * Jackson type token that StoreReviewCountHandler passes to readValue, so the reply parses into a
 * JsonHeader holding Reviews.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Reviews;

import org.codehaus.jackson.type.TypeReference;

class ReviewCountTypeReference extends TypeReference<JsonHeader<Reviews>> {
    final StoreReviewCountHandler owner;

    ReviewCountTypeReference(StoreReviewCountHandler handler) {
        this.owner = handler;
    }
}
