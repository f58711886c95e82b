// Stand-in for WeChat's API (IWXAPI); com.d.a.b.handler.c implements it.
package com.d.a.b.g;

import android.content.Intent;

public interface a_2 {

    /** registerApp */
    boolean a(String appId);

    /** handleIntent: hands a response WeChat sent in the Intent to the handler. */
    boolean a(Intent intent, b handler);

    /** sendReq */
    boolean a(com.d.a.b.d.a_2 request);

    /** detach */
    void a();
}
