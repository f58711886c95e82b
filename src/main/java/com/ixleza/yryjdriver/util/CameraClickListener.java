/*
 * Handles the camera choice in PhotoPicker's photo dialog. With external storage mounted it
 * creates Pictures/xiaoyi/upload, stores the path of foobar.jpg there in PhotoPicker.imagePath and
 * starts the camera with request code 100, asking it to write the photo to that file.
 * PhotoPicker.handleResult then crops the file in place. Without mounted storage it shows a toast,
 * and the dialog is dismissed in both cases.
 */
package com.ixleza.yryjdriver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class CameraClickListener implements View.OnClickListener {
    private final Activity activity;
    private final AlertDialog dialog;

    CameraClickListener(Activity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 激活相机
        // 是否有sd卡
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // 指定开启系统相机的Action
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imgsDir = new File(picturesDir.getAbsolutePath() + "/xiaoyi/upload");
            if (!imgsDir.exists()) imgsDir.mkdirs();
            File imgFile = new File(imgsDir, "foobar.jpg");
            PhotoPicker.imagePath = imgFile.getAbsolutePath();
            // With EXTRA_OUTPUT the full-size photo goes to the file rather than back in the
            // result intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri
                    .fromFile(imgFile));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(intent, 100);

        } else {
            Toast.makeText(activity, "请插入内存卡", Toast.LENGTH_LONG)
                    .show();
        }
        dialog.dismiss();
    }
}
