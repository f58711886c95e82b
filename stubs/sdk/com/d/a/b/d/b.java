// Stand-in for WeChat's response (BaseResp): a the errCode (0 done, -1 failed, -2 cancelled), a() the command type.
package com.d.a.b.d;

public class b {
    public int a;
    private final int type;

    public b(int type) {
        this.type = type;
    }

    public int a() {
        return type;
    }
}
