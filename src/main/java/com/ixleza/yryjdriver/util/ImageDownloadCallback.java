package com.ixleza.yryjdriver.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ImageDownloadCallback extends RequestCallBack<File> {
    private final String tmp_cacheDir;

    ImageDownloadCallback(String tmp_cacheDir) {
        this.tmp_cacheDir = tmp_cacheDir;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        File downloaded = response.result;
        File des = new File(tmp_cacheDir);
        // The download lands in ".downloading" first. Renaming it afterwards means loadCachedImage
        // only ever finds complete files.
        downloaded.renameTo(des);
    }
}
