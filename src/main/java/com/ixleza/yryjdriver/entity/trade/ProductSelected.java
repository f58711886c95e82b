/*
 * A product the user has selected, with its amount due, parameters, promotion asset and a selected
 * flag. Because of the `NON_NULL` Jackson annotation, any null reference field is left out of the
 * JSON output. The `double` and `boolean` fields are written every time, even at their defaults.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.io.Serializable;
import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonSerialize;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;

/**
 * 选择中的商品
 *
 */
@JsonSerialize(include = Inclusion.NON_NULL)
public class ProductSelected implements Serializable {
    /**
     * As a primitive, this has no null state, so an unset value serializes as 0.0 rather than
     * being omitted.
     */
    private double haveToPay;
    private Map<String, Object> productParam;
    private String productUuid;
    /**
     * This field is optional in the output: when it is null, the `NON_NULL` rule drops it from the
     * JSON.
     */
    private String promotionAssetUuid;
    /**
     * Defaults to `false` and is always serialized, because a primitive boolean is never null.
     */
    private boolean selected;
    private String sellerUuid;

    public double getHaveToPay() {
        return haveToPay;
    }

    public Map<String, Object> getProductParam() {
        return productParam;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public String getPromotionAssetUuid() {
        return promotionAssetUuid;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHaveToPay(double haveToPay) {
        this.haveToPay = haveToPay;
    }

    public void setProductParam(Map<String, Object> productParam) {
        this.productParam = productParam;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public void setPromotionAssetUuid(String promotionAssetUuid) {
        this.promotionAssetUuid = promotionAssetUuid;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }
}
