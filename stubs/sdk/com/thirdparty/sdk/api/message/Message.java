// Stand-in for WeChat's base request under NotificationHandler's name for it (handleMessage sends one).
package com.thirdparty.sdk.api.message;

public abstract class Message extends com.d.a.b.d.a_2 {
}
