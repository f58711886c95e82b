/*
 * Holds the generic type JsonHeader<ServiceAndArea[]> in its superclass signature, so Jackson can
 * read the services reply as an array of groups.
 */
package com.ixleza.yryjdriver.view;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.ServiceAndArea;

import org.codehaus.jackson.type.TypeReference;

// 请求成功之后的回调
class ServicesResponseType extends TypeReference<JsonHeader<ServiceAndArea[]>> {
    final ServicesResponseHandler handler;

    ServicesResponseType(ServicesResponseHandler handler) {
        this.handler = handler;
    }
}
