package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;

import org.codehaus.jackson.type.TypeReference;

/**
 * Keeps the generic type so Jackson builds JsonHeader with Wallet data.
 */
class ProfileWalletTypeReference extends TypeReference<JsonHeader<Wallet>> {
    
    ProfileWalletTypeReference(ProfileWalletHandler handler) {
	this.handler = handler;
    }
    
    final ProfileWalletHandler handler;
}
