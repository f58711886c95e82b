package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

/**
 * 验证码校验的响应类型
 */
class RegisterTypeReference extends TypeReference<JsonHeader<String>> {
    final RegisterHandler handler;

    RegisterTypeReference(RegisterHandler handler) {
        super();
        this.handler = handler;
    }
}
