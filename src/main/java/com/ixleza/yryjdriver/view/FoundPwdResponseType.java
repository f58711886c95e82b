/*
 * Holds the generic type JsonHeader<String> in its superclass signature, so Jackson can parse
 * password-recovery replies into it.
 */
package com.ixleza.yryjdriver.view;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

// 请求成功之后的回调
class FoundPwdResponseType extends TypeReference<JsonHeader<String>> {
    final FoundPwdResponseHandler handler;

    FoundPwdResponseType(FoundPwdResponseHandler handler) {
        this.handler = handler;
    }
}
