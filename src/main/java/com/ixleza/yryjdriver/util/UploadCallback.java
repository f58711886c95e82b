package com.ixleza.yryjdriver.util;

import com.b.a.d.a.d;
import com.b.a.d.h;

/**
 * Every callback is empty, so upload progress, success and failure are not reported.
 */
class UploadCallback extends d<String>  {

    @Override
    public void a() {

    }

    @Override
    public void a(long total, long current, boolean isUploading) {

    }

    @Override
    public void a(com.b.a.c.b error, String msg) {

    }

    @Override
    public void a(h<String> responseInfo) {
    }
}
