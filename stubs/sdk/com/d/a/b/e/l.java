// Stand-in for WeChat's app extension object (WXAppExtendObject): a extInfo, b filePath.
package com.d.a.b.e;

public class l {
    public String a;
    public String b;
}
