// Stand-in for the HTTP helper library's result holder (ResponseInfo): result is the downloaded File or the response body.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
    /**
     * Only the result is kept, while the library's ResponseInfo also carries the status code,
     * headers and content length.
     */
    public T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
