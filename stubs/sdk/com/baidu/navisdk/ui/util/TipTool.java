// Stand-in for the Baidu navigation SDK's toast helper.
package com.baidu.navisdk.ui.util;

import android.content.Context;
import android.widget.Toast;

public final class TipTool {

    public static void onCreateToastDialog(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
