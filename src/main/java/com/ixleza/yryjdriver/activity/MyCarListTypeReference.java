/*
 * Gives Jackson the generic target JsonHeader<List<MyCar>> for parsing refreshed car lists; the
 * subclass keeps the element type that erasure would otherwise lose.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.MyCar;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

/**
 * 接收车辆详情界面刷新返回结果
 * 
 */
class MyCarListTypeReference extends
		TypeReference<JsonHeader<List<MyCar>>> {

	final MyCarRefreshHandler handler;
	MyCarListTypeReference(MyCarRefreshHandler handler) {
	
		this.handler = handler;
	}
}
