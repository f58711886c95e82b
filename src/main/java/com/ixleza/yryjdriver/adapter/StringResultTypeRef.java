/*
 * Jackson type token for a JsonHeader whose data is a single string, used to read refund replies.
 */
package com.ixleza.yryjdriver.adapter;

import com.ixleza.yryjdriver.entity.JsonHeader;

import org.codehaus.jackson.type.TypeReference;

class StringResultTypeRef extends TypeReference<JsonHeader<String>> {
    final RefundResultHandler handler;

    StringResultTypeRef(RefundResultHandler handler) {
        this.handler = handler;
    }
}
