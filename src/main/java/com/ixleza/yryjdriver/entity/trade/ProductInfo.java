/*
 * Describes a product or service by its id, seller id and title, plus a list of parameter maps. It
 * is serializable and has only getters and setters.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 商品信息（或服务）
 *
 */
public class ProductInfo implements Serializable {
    /**
     * Each parameter entry is an untyped `HashMap`. Values come out as `Object` and must be cast
     * by the reader.
     */
    private List<HashMap<String, Object>> param;
    private String productUuid;
    private String sellerUuid;
    private String title;

    public List<HashMap<String, Object>> getParam() {
        return param;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(List<HashMap<String, Object>> param) {
        this.param = param;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
