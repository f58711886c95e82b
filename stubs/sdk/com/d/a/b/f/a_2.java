// Stand-in for WeChat's payment request (PayReq): appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign.
package com.d.a.b.f;

public class a_2 extends com.d.a.b.d.a_2 {
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;

    @Override
    public int a() {
        return 5;
    }
}
