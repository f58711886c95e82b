/*
 * Jackson type token for JsonHeader<ProductInfo>. Jackson reads the generic type from this
 * subclass's superclass declaration, so passing an instance to readValue yields a fully typed
 * JsonHeader<ProductInfo>.
 */
package com.ixleza.yryjdriver.adapter;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;

import org.codehaus.jackson.type.TypeReference;

class ProductHeaderTypeReference extends TypeReference<JsonHeader<ProductInfo>> {

	final ServiceDetailHandler handler;
	
	ProductHeaderTypeReference(ServiceDetailHandler handler){
		this.handler = handler;
	}
}
