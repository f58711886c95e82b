package com.ixleza.yryjdriver.util;

import static com.b.a.d.b.d.POST;

import android.content.Context;
import android.os.Environment;

import com.b.a.c_2;
import com.b.a.d.f;
import com.ixleza.yryjdriver.config.AppConfig;

import java.io.File;

public class ImageUploader {
    /**
     * Sends the named file from Pictures/xiaoyi/upload as a POST to the API base plus url, under
     * the parameter "file".
     */
    public static void uploadImage(Context context, String filename, String url){
        File imgFiles = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imgsDir = new File(imgFiles.getAbsolutePath() + "/xiaoyi/upload");
        // The folder is created if absent, but the file itself is not checked.
        if (!imgsDir.exists()) imgsDir.mkdirs();
        File imgFile = new File(imgsDir, filename);

        String reqUrl = AppConfig.getApiUrl() + url;
        f params = new f();
        params.a("file", imgFile);

        c_2 client = new c_2();
        client.a(POST, reqUrl, params, new UploadCallback());
    }
}
