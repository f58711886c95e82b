/*
 * Jackson type token for a JsonHeader whose data is a String, used when SubmitReviewHandler parses
 * the reply.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class StringHeaderType extends TypeReference<JsonHeader<String>> {
	final SubmitReviewHandler handler;

	StringHeaderType(SubmitReviewHandler submitReviewHandler) {
		this.handler = submitReviewHandler;
	}
}
