/*
 * Jackson type token for a JsonHeader wrapping Reviews, keeping the generic type for readValue in
 * ReviewsHandler.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Reviews;

import org.codehaus.jackson.type.TypeReference;

class ReviewsHeaderType extends TypeReference<JsonHeader<Reviews>> {
	final ReviewsHandler handler;

	ReviewsHeaderType(ReviewsHandler handler) {
		this.handler = handler;
	}
}
