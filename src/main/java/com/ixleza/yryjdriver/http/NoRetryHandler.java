/*
 * Makes an HTTP client give up after the first I/O error, never re-sending a request.
 */
package com.ixleza.yryjdriver.http;

import java.io.IOException;

import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * http请求重试句柄，所有请求都不重试
 *
 */
class NoRetryHandler implements HttpRequestRetryHandler {

    //不进行重试
    @Override
    public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
        // Returns false whatever the exception or execution count, so the first failure is final
        // and reaches the task as -1.
        return false;
    }
}
