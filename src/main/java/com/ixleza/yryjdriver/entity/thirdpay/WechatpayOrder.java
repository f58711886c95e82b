/*
 * A serializable holder that groups a WeixinPrepay object with an order id and a status string. It
 * has the same shape as AlipayOrder, except that the order info is an object rather than a string.
 */
package com.ixleza.yryjdriver.entity.thirdpay;

import java.io.Serializable;

/**
 * 微信订单转换类
 *
 */
public class WechatpayOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Holds a nested object, so serializing this class also requires WeixinPrepay to be
     * serializable.
     */
    private WeixinPrepay orderInfo;
    private String orderUuid;
    private String status;

    public WeixinPrepay getOrderInfo() {
        return orderInfo;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderInfo(WeixinPrepay orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
