// Stand-in for the HTTP helper library's request method enum (HttpMethod).
package com.b.a.d.b;

public enum d {
    POST
}
