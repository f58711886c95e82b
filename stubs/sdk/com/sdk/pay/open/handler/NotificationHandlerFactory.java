// Stand-in for WeChat's API factory under another name: hands back the same API object as com.d.a.b.handler.c.
package com.sdk.pay.open.handler;

import android.content.Context;

import com.d.a.b.handler.NotificationHandler;

public class NotificationHandlerFactory {

    public static NotificationHandler create(Context context, String appId) {
        return com.d.a.b.handler.c.a(context, appId);
    }
}
