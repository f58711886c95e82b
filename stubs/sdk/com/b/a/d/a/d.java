// Stand-in for the HTTP helper library's transfer callback (RequestCallBack); com.b.a.c_2 calls it on the main thread.
package com.b.a.d.a;

import com.b.a.d.h;

public abstract class d<T> {

    /** The transfer starts. */
    public void a() {
    }

    /** Progress: bytes done of total, isUploading while the request body is sent. */
    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(com.b.a.c.b error, String msg);

    public abstract void a(h<T> responseInfo);
}
