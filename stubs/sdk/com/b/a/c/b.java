// Stand-in for the HTTP helper library's transfer failure (HttpException).
package com.b.a.c;

public class b extends Exception {

    public b(String message, Throwable cause) {
        super(message, cause);
    }
}
