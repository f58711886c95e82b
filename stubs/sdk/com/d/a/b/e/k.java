// Stand-in for WeChat's request to show a message (ShowMessageFromWX.Req): c the message.
package com.d.a.b.e;

public class k extends com.d.a.b.d.a_2 {
    public n c;

    @Override
    public int a() {
        return 4;
    }
}
