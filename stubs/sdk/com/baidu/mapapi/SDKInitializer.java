// Stand-in for the Baidu map SDK's initializer: this map renderer needs no native set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
