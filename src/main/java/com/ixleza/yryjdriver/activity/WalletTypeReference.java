/*
 * Supplies Jackson the generic type JsonHeader<Wallet> for wallet replies; the subclass preserves
 * the type argument that erasure would drop.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;

import org.codehaus.jackson.type.TypeReference;

/**
 * 钱包信息解析参数
 *
 */
class WalletTypeReference extends
		TypeReference<JsonHeader<Wallet>> {
	
	final AccountHandler owner;
	
	WalletTypeReference(AccountHandler owner){

		this.owner = owner;
	}

}
