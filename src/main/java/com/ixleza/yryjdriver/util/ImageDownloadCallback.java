/*
 * Renames a finished ImageCache download from its .downloading file to the cache path captured
 * when the request began, so later lookups find it. On failure nothing happens; the next lookup
 * deletes the partial file and, on Wi-Fi, retries.
 */
package com.ixleza.yryjdriver.util;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class ImageDownloadCallback extends RequestCallBack<File> {
    private final String targetPath;

    ImageDownloadCallback(String targetPath) {
        this.targetPath = targetPath;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onSuccess(ResponseInfo<File> response) {
        File downloaded = response.result;
        File target = new File(targetPath);
        downloaded.renameTo(target);
    }
}
