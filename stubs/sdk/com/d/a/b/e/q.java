// Stand-in for WeChat's web page object (WXWebpageObject): a the page URL.
package com.d.a.b.e;

public class q {
    public String a;
}
