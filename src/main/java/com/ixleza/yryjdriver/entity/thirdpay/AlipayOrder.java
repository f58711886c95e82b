/*
 * A serializable holder that groups an order-info string with an order id and a status string. It
 * only stores and returns these three values through plain getters and setters.
 */
package com.ixleza.yryjdriver.entity.thirdpay;

import java.io.Serializable;

/**
 * 支付宝订单转换类
 *
 */
public class AlipayOrder implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a plain string here, whereas WechatpayOrder holds a structured WeixinPrepay object
     * in this field.
     */
    private String orderInfo;
    private String orderUuid;
    private String status;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getStatus() {
        return status;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
