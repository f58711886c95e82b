// Stand-in for the HTTP helper library's result holder (ResponseInfo): a is the downloaded File or the response body.
package com.b.a.d;

public class h<T> {
    public T a;

    public h(T result) {
        this.a = result;
    }
}
