/*
 * One line of a trade: a product id, a seller id and a map of product parameters. It is
 * serializable and is the element type kept in the `Trades` cart list.
 */
package com.ixleza.yryjdriver.entity.trade;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 订单中的一项交易
 *
 */
public class Trade implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Declared as a concrete `HashMap` rather than `Map`, so callers must supply a `HashMap`
     * instance.
     */
    private HashMap<String, Object> productParam;
    private String productUuid;
    private String sellerUuid;

    public HashMap<String, Object> getProductParam() {
        return productParam;
    }

    public String getProductUuid() {
        return productUuid;
    }

    public String getSellerUuid() {
        return sellerUuid;
    }

    public void setProductParam(HashMap<String, Object> productParam) {
        this.productParam = productParam;
    }

    public void setProductUuid(String productUuid) {
        this.productUuid = productUuid;
    }

    public void setSellerUuid(String sellerUuid) {
        this.sellerUuid = sellerUuid;
    }
}
