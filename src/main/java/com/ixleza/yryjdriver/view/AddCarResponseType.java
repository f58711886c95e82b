/*
 * Gives Jackson the full generic type JsonHeader<String>, kept in this subclass's superclass
 * signature, so add-car replies parse into it.
 */
package com.ixleza.yryjdriver.view;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

// 提交结果回调
class AddCarResponseType extends TypeReference<JsonHeader<String>> {
    final AddCarResponseHandler handler;

    AddCarResponseType(AddCarResponseHandler handler) {
        this.handler = handler;
    }
}
