/*
 * A quote for one product: description, photo, price, product and seller ids, title and a list of
 * promotion maps. It is serializable and has only getters and setters. The one field with a
 * non-default starting value is `allowCreditPrepay`.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 商品报价
 *
 */
public class Quote implements Serializable {
    private String description;
    private String photo;
    private double productPrice;
    private String productUuid;
    /**
     * Each promotion is an untyped map whose keys are set by whoever fills this list, so values
     * need casting on the way out.
     */
    private List<Map<String, Object>> promotion;
    private String sellerUuid;
    private String title;
    /**
     * Starts as `true`, so a Quote allows credit prepay unless `setAllowCreditPrepay(false)` is
     * called or a deserializer explicitly sets it to false.
     */
    private boolean allowCreditPrepay = true;

    public String getDescription() {
        return description;
    }

    public String getPhoto() {
        return photo;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public List<Map<String, Object>> getPromotion() {
        return promotion;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAllowCreditPrepay() {
        return allowCreditPrepay;
    }

    public void setAllowCreditPrepay(boolean allowCreditPrepay) {
        this.allowCreditPrepay = allowCreditPrepay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public void setPromotion(List<Map<String, Object>> promotion) {
        this.promotion = promotion;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
