/*
 * Carries the parameters of one prepay order. They are filled by setters and read one by one by
 * getters; nothing is derived or checked here, so each value passes on exactly as it was set.
 */
package com.ixleza.yryjdriver.entity.thirdpay;

import java.io.Serializable;

/**
 * WeChat prepay parameters of an order; each one is copied into the pay request.
 */
public class WeixinPrepay implements Serializable {
    private static final long serialVersionUID = 1L;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    /**
     * This is the only numeric parameter, and all the others are strings, so copying it into a
     * string field needs a conversion.
     */
    private long timeStamp;
    private String packageValue;
    /**
     * Nothing here recomputes sign when another setter is called; it stays whatever value was set
     * last.
     */
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
