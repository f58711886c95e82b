/*
 * Jackson type token for a JsonHeader wrapping a Wallet, letting WalletResultHandler read the
 * reply with its generic type kept.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.Wallet;

import org.codehaus.jackson.type.TypeReference;

class WalletTypeRef extends TypeReference<JsonHeader<Wallet>> {

    final WalletResultHandler handler;

    WalletTypeRef(WalletResultHandler handler) {
        super();
        this.handler = handler;
    }

}
