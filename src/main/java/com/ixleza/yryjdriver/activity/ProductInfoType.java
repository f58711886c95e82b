/*
 * Jackson type token for JsonHeader<ProductInfo>, used by ProductInfoHandler; the subclass keeps
 * the generic argument for readValue.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.ProductInfo;

import org.codehaus.jackson.type.TypeReference;

class ProductInfoType extends TypeReference<JsonHeader<ProductInfo>> {
    private final ProductInfoHandler handler;

    ProductInfoType(ProductInfoHandler productInfoHandler) {
        this.handler = productInfoHandler;
    }
}
