// Stand-in for WeChat's API factory (WXAPIFactory.createWXAPI with the signature check flag).
package com.d.a.b.g;

import android.content.Context;

public class c {

    public static a_2 a(Context context, String appId, boolean checkSignature) {
        // checkSignature is ignored here, while WeChat's factory uses it to decide whether to
        // check the WeChat app's signature.
        return com.d.a.b.handler.c.a(context, appId);
    }
}
