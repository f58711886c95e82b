// Stand-in for a system bar tint library's TintManager: keeps its two tint switches (nothing here draws the bars) and
// shows image URLs in ImageViews through com.b.a.a_2.
package com.systembar.tint;

import android.app.Activity;
import android.widget.ImageView;

import com.b.a.a_2;

public class TintManager {
    private final a_2 loader;
    private boolean statusBarTintEnabled;
    private boolean navigationBarTintEnabled;

    public TintManager(Activity activity) {
        loader = new a_2(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintEnabled = enabled;
    }

    public void setNavigationBarTintEnabled(boolean enabled) {
        navigationBarTintEnabled = enabled;
    }

    public void loadImage(ImageView view, String url) {
        loader.a(view, url);
    }
}
