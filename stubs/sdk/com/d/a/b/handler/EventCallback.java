// Stand-in for WeChat's event handler under NotificationHandler's name for it.
package com.d.a.b.handler;

public interface EventCallback extends com.d.a.b.g.b {
}
