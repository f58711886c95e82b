/*
 * Tells Jackson to read the delete reply as JsonHeader<String>; subclassing TypeReference keeps
 * that generic type, which erasure would otherwise drop.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

/**
 * 删除车辆返回数据填充参数
 *
 */
class DeleteCarTypeReference extends
		TypeReference<JsonHeader<String>> {

	final DeleteCarResultHandler handler;
	DeleteCarTypeReference(DeleteCarResultHandler handler){

		this.handler = handler;
	}
}
