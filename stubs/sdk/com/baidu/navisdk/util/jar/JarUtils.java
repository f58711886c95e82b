// Stand-in for the Baidu navigation SDK's access to its packaged resources: here they are the
// app's own, set when guidance starts.
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class JarUtils {

    private static Context context;

    public static void init(Context context) {
        JarUtils.context = context.getApplicationContext();
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
