// Stand-in for a dialog library's LoadingDialog: a Dialog that also shows image URLs in ImageViews through com.lidroid.xutils.BitmapUtils.
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class LoadingDialog extends Dialog {
    private final BitmapUtils loader;

    public LoadingDialog(Context context) {
        super(context);
        loader = new BitmapUtils(context);
    }

    public void displayImage(ImageView view, String url) {
        loader.display(view, url);
    }

    public void a(ImageView view, String url) {
        loader.display(view, url);
    }
}
