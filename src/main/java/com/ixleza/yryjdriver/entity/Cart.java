/*
 * Holds an array of Product entries and a channel string. Three constants give string values for
 * that channel. Unlike several sibling entities, this class is not Serializable.
 */
package com.ixleza.yryjdriver.entity;

public class Cart {
	private Product[] cart;
	private String thirdChannel;
	/**
	 * thirdChannel is a plain String, so nothing forces it to equal one of these constants.
	 */
	public static final String ALIPAYSDK = "alipaySdk";
	public static final String ALIPAYWEB = "alipayWeb";
	public static final String WECHATPAYSDK = "wechatpaySdk";

	public Product[] getCart() {
		return cart;
	}

	public String getThirdChannel() {
		return thirdChannel;
	}

	public void setCart(Product[] cart) {
		this.cart = cart;
	}

	public void setThirdChannel(String thirdChannel) {
		this.thirdChannel = thirdChannel;
	}
}
