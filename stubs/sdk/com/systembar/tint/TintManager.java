// Stand-in for a system bar tint library's TintManager: keeps its two tint switches (nothing here draws the bars) and
// shows image URLs in ImageViews through com.lidroid.xutils.BitmapUtils.
package com.systembar.tint;

import android.app.Activity;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;

public class TintManager {
    private final BitmapUtils loader;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public TintManager(Activity activity) {
        loader = new BitmapUtils(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    public void loadImage(ImageView view, String url) {
        loader.display(view, url);
    }
}
