// Stand-in for the Baidu location SDK's request settings.
package com.baidu.location;

public final class LocationClientOption {

    int scanSpan;
    boolean needAddress;

    // This device has no separate GPS, coordinate systems or product names: the setting gives
    // the position as it is.
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setProdName(String prodName) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }
}
