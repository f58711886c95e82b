/*
 * Collects what is needed to request an order: an integer credit amount, a prepay amount, a
 * channel name and the list of selected products. It has no logic beyond its getters and setters.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.util.List;

/**
 * 获得订单所需信息
 *
 */
public class InfoToGetOrder {
    private int credit;
    private double prepay;
    private String thirdChannel;
    /**
     * Each entry is a ProductSelected, which carries its own product, seller and amount-due
     * fields.
     */
    private List<ProductSelected> trade;

    public int getCredit() {
        return credit;
    }

    public double getPrepay() {
        return prepay;
    }

    public String getThirdChannel() {
        return thirdChannel;
    }

    public List<ProductSelected> getTrade() {
        return trade;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setPrepay(double prepay) {
        this.prepay = prepay;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public void setTrade(List<ProductSelected> trade) {
        this.trade = trade;
    }
}
