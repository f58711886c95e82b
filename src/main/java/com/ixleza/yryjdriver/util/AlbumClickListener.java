/*
 * Handles the album choice in PhotoPicker's photo dialog. When external storage is mounted it
 * creates Pictures/xiaoyi/upload if needed, sets PhotoPicker.imagePath to foobar.jpg there and
 * starts the system image picker with request code 300. PhotoPicker.handleResult then crops the
 * picked image into that path. Without mounted storage it shows a toast instead, and the dialog is
 * dismissed either way.
 */
package com.ixleza.yryjdriver.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

class AlbumClickListener implements View.OnClickListener {
    private final Activity activity;
    private final AlertDialog dialog;

    AlbumClickListener(Activity activity, AlertDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // 打开系统文件管理目录
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File imgsDir = new File(picturesDir.getAbsolutePath() + "/xiaoyi/upload");
            if (!imgsDir.exists()) imgsDir.mkdirs();
            File imgFile = new File(imgsDir, "foobar.jpg");
            // Set before picking so the later crop step has a file to write its output to.
            PhotoPicker.imagePath = imgFile.getAbsolutePath();

            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            activity.startActivityForResult(intent, 300);
        } else {
            Toast.makeText(activity, "请插入内存卡", Toast.LENGTH_LONG).show();
        }
        dialog.dismiss();
    }
}
