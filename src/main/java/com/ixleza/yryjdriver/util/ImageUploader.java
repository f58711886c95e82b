/*
 * Posts an image from Pictures/xiaoyi/upload, the folder the camera and album steps write
 * foobar.jpg into, to the API base URL joined with the given path. The file goes as the multipart
 * body field "file". The request runs asynchronously and UploadCallback receives the outcome, so
 * the caller gets no result.
 */
package com.ixleza.yryjdriver.util;

import static com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST;

import android.content.Context;
import android.os.Environment;

import com.ixleza.yryjdriver.config.AppConfig;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;

public class ImageUploader {
    public static void uploadImage(Context context, String filename, String url){
        File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imgsDir = new File(picturesDir.getAbsolutePath() + "/xiaoyi/upload");
        if (!imgsDir.exists()) imgsDir.mkdirs();
        File imgFile = new File(imgsDir, filename);

        String reqUrl = AppConfig.getApiUrl() + url;
        RequestParams params = new RequestParams();
        params.addBodyParameter("file", imgFile);

        HttpUtils client = new HttpUtils();
        client.send(POST, reqUrl, params, new UploadCallback());
    }
}
