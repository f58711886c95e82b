// Stand-in for the HTTP helper library's request (HttpRequest), here only its method enum (HttpMethod).
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        /**
         * Only POST is here, while the library's HttpMethod also has GET, PUT, DELETE and others.
         */
        POST
    }
}
