/*
 * Jackson TypeReference that keeps the generic type JsonHeader<String> for deserializing a
 * response. The handler passed in is only stored.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class DriverPhoneHeaderType extends TypeReference<JsonHeader<String>> {
	final DriverPhoneVerifyHandler handler;

	DriverPhoneHeaderType(DriverPhoneVerifyHandler handler) {
		this.handler = handler;
	}
}
