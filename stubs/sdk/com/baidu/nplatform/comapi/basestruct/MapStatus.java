// Stand-in for the Baidu navigation platform's map status (centre in Mercator metres).
package com.baidu.nplatform.comapi.basestruct;

public final class MapStatus {

    public float _Level;
    public int _Rotation;
    public int _Overlooking;
    public int _CenterPtX;
    public int _CenterPtY;
    public long _Xoffset;
    public long _Yoffset;
}
