/*
 * Declares handling for an intent with a callback, a message and an action string, plus reset.
 */
package com.d.a.b.handler;

import android.content.Intent;

import com.thirdparty.sdk.api.message.Message;

public interface NotificationHandler extends com.d.a.b.g.a_2 {

   boolean handleIntent(Intent intent, EventCallback callback);

   boolean handleMessage(Message message);

   boolean handleAction(String action);

   void reset();
}
