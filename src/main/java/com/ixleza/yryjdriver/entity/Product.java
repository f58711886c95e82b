/*
 * Pairs a product uuid with a quantity, both strings. Cart holds an array of these.
 */
package com.ixleza.yryjdriver.entity;

public class Product {
	private String productUuid;
	/**
	 * Quantity is a String, so nothing here checks that it is numeric or positive.
	 */
	private String quantity;

	public String getProductUuid() {
		return productUuid;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}
}
