/*
 * TypeReference that keeps JsonHeader<String> so Jackson can deserialize the driving-age response
 * that DrivingFromHandler parses.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class DrivingFromHeaderType extends TypeReference<JsonHeader<String>> {
	final DrivingFromHandler handler;

	DrivingFromHeaderType(DrivingFromHandler handler) {
		this.handler = handler;
	}

}
