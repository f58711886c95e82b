/*
 * Supplies Jackson the target type JsonHeader<UserAccess> when the login reply is parsed;
 * subclassing keeps the generic argument past erasure.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserAccess;

import org.codehaus.jackson.type.TypeReference;

class UserAccessTypeReference extends
		TypeReference<JsonHeader<UserAccess>> {

	final LoginResultHandler handler;
	
	UserAccessTypeReference(LoginResultHandler handler) {

		this.handler = handler;
	}
	
}
