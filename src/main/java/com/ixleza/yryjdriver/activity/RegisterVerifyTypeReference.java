/*
 * Captures the generic type JsonHeader<String> through this subclass so Jackson can map the
 * verification response into it.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

/**
 * 验证码校验的响应类型
 */
class RegisterVerifyTypeReference extends TypeReference<JsonHeader<String>> {
    final RegisterVerifyHandler handler;

    RegisterVerifyTypeReference(RegisterVerifyHandler handler) {
        super();
        this.handler = handler;
    }
}
