// Stand-in for a dialog library's LoadingDialog: a Dialog that also shows image URLs in ImageViews through com.b.a.a_2.
package com.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.b.a.a_2;

public class LoadingDialog extends Dialog {
    private final a_2 loader;

    public LoadingDialog(Context context) {
        super(context);
        loader = new a_2(context);
    }

    public void displayImage(ImageView view, String url) {
        loader.a(view, url);
    }

    public void a(ImageView view, String url) {
        loader.a(view, url);
    }
}
