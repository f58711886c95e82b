/*
 * Jackson type token for parsing a reply into a JsonHeader carrying an AddCardEntity; it keeps a
 * reference to its BindCardResponseHandler.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.AddCardEntity;
import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class AddCardTypeReference extends TypeReference<JsonHeader<AddCardEntity>> {
    final BindCardResponseHandler owner;

    AddCardTypeReference(BindCardResponseHandler handler) {
        this.owner = handler;
    }
}
