package com.ixleza.yryjdriver.util;

import com.b.a.d.a.d;
import com.b.a.d.h;

import java.io.File;

class ImageDownloadCallback extends d<File> {
    private final String tmp_cacheDir;

    ImageDownloadCallback(String tmp_cacheDir) {
        this.tmp_cacheDir = tmp_cacheDir;
    }

    @Override
    public void a(com.b.a.c.b error, String msg) {
    }

    @Override
    public void a(h<File> response) {
        File downloaded = response.a;
        File des = new File(tmp_cacheDir);
        // The download lands in ".downloading" first. Renaming it afterwards means loadCachedImage
        // only ever finds complete files.
        downloaded.renameTo(des);
    }
}
