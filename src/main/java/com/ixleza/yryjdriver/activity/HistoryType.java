/*
 * Jackson type token for reading a History, holding the ServiceReviewActivity it was created for.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.History;

import org.codehaus.jackson.type.TypeReference;

class HistoryType extends TypeReference<History> {
	final ServiceReviewActivity activity;

	HistoryType(ServiceReviewActivity activity) {
		this.activity = activity;
	}
}
