// Stand-in for WeChat's media message (WXMediaMessage): b title, c description, d thumbnail bytes, e the media object.
package com.d.a.b.e;

public class n {
    public String b;
    public String c;
    public byte[] d;
    public Object e;

    public n(Object mediaObject) {
        this.e = mediaObject;
    }
}
