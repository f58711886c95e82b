/*
 * Subclassing TypeReference keeps the generic type JsonHeader<UserInfo> at runtime, so the mapper
 * fills data with a UserInfo.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.UserInfo;

import org.codehaus.jackson.type.TypeReference;

class ProfileUserInfoTypeReference extends TypeReference<JsonHeader<UserInfo>> {
    
    ProfileUserInfoTypeReference(ProfileUserInfoHandler handler) {
	this.handler = handler;
    }
    
    final ProfileUserInfoHandler handler;
}
