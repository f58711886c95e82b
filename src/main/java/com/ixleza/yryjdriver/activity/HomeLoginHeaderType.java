/*
 * TypeReference that keeps JsonHeader<String> so Jackson can deserialize the response parsed in
 * HomeLoginHandler.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class HomeLoginHeaderType extends TypeReference<JsonHeader<String>>{
	final HomeLoginHandler handler;

	HomeLoginHeaderType(HomeLoginHandler handler) {
		this.handler = handler;
	}
}
