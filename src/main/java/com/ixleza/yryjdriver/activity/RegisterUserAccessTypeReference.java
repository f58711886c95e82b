/*
 * Subclassing TypeReference records JsonHeader of UserAccess as its generic supertype, so Jackson
 * can bind the data field to UserAccess despite erasure.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserAccess;

import org.codehaus.jackson.type.TypeReference;

/**
 * 登录凭证的类型
 */
class RegisterUserAccessTypeReference extends TypeReference<JsonHeader<UserAccess>> {
    final RegisterResultHandler handler;

    RegisterUserAccessTypeReference(RegisterResultHandler handler) {
        super();
        this.handler = handler;
    }
}
