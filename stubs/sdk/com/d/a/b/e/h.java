// Stand-in for WeChat's share request (SendMessageToWX.Req): c the message, d the scene (0 chat, 1 timeline).
package com.d.a.b.e;

public class h extends com.d.a.b.d.a_2 {
    public n c;
    public int d;

    @Override
    public int a() {
        return 2;
    }
}
