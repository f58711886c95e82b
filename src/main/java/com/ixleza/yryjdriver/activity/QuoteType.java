/*
 * Jackson type token for JsonHeader<List<Quote>>, used by QuoteHandler so that readValue builds
 * Quote elements.
 */
package com.ixleza.yryjdriver.activity;

import com.ixleza.yryjdriver.entity.JsonHeader;
import com.ixleza.yryjdriver.entity.trade.Quote;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

class QuoteType extends TypeReference<JsonHeader<List<Quote>>> {
    private final QuoteHandler handler;

    QuoteType(QuoteHandler quoteHandler) {
        this.handler = quoteHandler;
    }
}
