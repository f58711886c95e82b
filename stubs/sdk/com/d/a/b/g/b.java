// Stand-in for WeChat's event handler (IWXAPIEventHandler): onReq and onResp.
package com.d.a.b.g;

public interface b {

    void a(com.d.a.b.d.a_2 request);

    void a(com.d.a.b.d.b response);
}
