// Stand-in for WeChat's base request (BaseReq): a transaction, a() the command type.
package com.d.a.b.d;

public abstract class a_2 {
    public String a;

    public abstract int a();
}
