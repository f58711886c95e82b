/*
 * Carries the full generic type JsonHeader<CarCheckList> to the Jackson mapper in
 * CarCheckListHandler, so the data field is read as a CarCheckList.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.CarCheckList;
import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

/**
 * 车检结果的解析类型
 * 
 */
class CarCheckListTypeReference extends
		TypeReference<JsonHeader<CarCheckList>> {

	final CarCheckListHandler handler;
	CarCheckListTypeReference(CarCheckListHandler handler) {
	
		this.handler = handler;
	}
}
