/*
 * Retry policy for the step-two HTTP client that declines every retry, so a failed request reaches
 * HttpFetchTask's error path at once.
 */
package com.ixleza.yryjdriver.adapter;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

class NoRetryHandler implements HttpRequestRetryHandler {
    final TicketUrlHandler handler;

    NoRetryHandler(TicketUrlHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        return false;
    }
}
