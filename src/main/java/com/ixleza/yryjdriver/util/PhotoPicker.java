/*
 * Runs a pick-then-crop flow for a photo shown in an ImageView. showPhotoDialog offers the camera
 * (request 100) or the album (request 300), and the chosen listener sets imagePath and starts that
 * activity. The hosting activity must pass its results to handleResult. handleResult starts the
 * system crop (request 200), which writes its output to imagePath, and then decodes that file into
 * the view. imagePath is the state every step shares.
 */
package com.ixleza.yryjdriver.util;

import static com.ixleza.yryjdriver.util.Messages.logInfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixleza.yryjdriver.R;

import java.io.File;

public class PhotoPicker {
    static String imagePath = "";

    private static void startCrop(Activity activity, Uri imageUri, int w, int h) {
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", w);
        intent.putExtra("aspectY", h);
        // Output is 512 pixels per aspect unit: w=4, h=3 asks for 2048 by 1536.
        intent.putExtra("outputX", w * 512);
        intent.putExtra("outputY", h * 512);
        // No bitmap comes back in the intent; the result is read from imagePath when code 200
        // arrives.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, 200);
    }

    public static void showPhotoDialog(Activity activity, Fragment fragment) {

        // 打开选择图片的菜单项
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_select_photo, null);
        LinearLayout camera = (LinearLayout) dialogView.findViewById(R.id.select_photo_camera);
        LinearLayout album = (LinearLayout) dialogView.findViewById(R.id.select_photo_album);

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(dialogView).show();
        camera.setOnClickListener(new CameraClickListener(activity, dialog));
        album.setOnClickListener(new AlbumClickListener(activity, dialog));
    }

    /**
     * Each request code is handled by its own check. w and h only shape the crop started for codes
     * 300 and 100, and results other than RESULT_OK do nothing.
     */
    public static void handleResult(Activity activity, ImageView avatarView, int requestCode, int resultCode, Intent data, int w, int h) {
        logInfo("进入切图=" + requestCode + "," + resultCode);
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            logInfo("相册选择=" + data.getData());
            startCrop(activity, data.getData(), w, h);
        }

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            logInfo("从文件切图");
            startCrop(activity, Uri.fromFile(new File(imagePath)), w, h);
        }

        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            logInfo("切图完成");

            avatarView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        }
    }
}
