/*
 * A plain data holder for an order's amounts, creation time, credit, id, status, payment channel
 * and trade lines. It performs no validation and no arithmetic, so nothing links `price`, `pay`,
 * `prepay` and `cash`. Any relationship between those amounts has to be enforced by whoever fills
 * the object.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.util.List;
import java.util.Map;

/**
 * 订单
 *
 */
public class Order {
    /**
     * All money amounts in this class are `double`s, so sums built from them can carry binary
     * rounding error.
     */
    private double cash;
    /**
     * Stored as a raw `long`. This class does not fix the time unit, so convert it consistently
     * with whatever sets it.
     */
    private long createTime;
    private int credit;
    private String orderUuid;
    private double pay;
    private double prepay;
    private double price;
    private String status;
    private String thirdChannel;
    /**
     * Each trade line is an untyped map, so readers must cast every value they take out and must
     * know the keys the producer used.
     */
    private List<Map<String, Object>> trade;

    public double getCash() {
        return cash;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public double getPay() {
        return pay;
    }

    public double getPrepay() {
        return prepay;
    }

    public double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getThirdChannel() {
        return thirdChannel;
    }

    public List<Map<String, Object>> getTrade() {
        return trade;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

    public void setPrepay(double prepay) {
        this.prepay = prepay;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThirdChannel(String thirdChannel) {
        this.thirdChannel = thirdChannel;
    }

    public void setTrade(List<Map<String, Object>> trade) {
        this.trade = trade;
    }
}
