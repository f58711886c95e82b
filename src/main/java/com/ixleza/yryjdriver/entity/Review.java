/*
 * One review: the driver nickname, store name, product or service text, comment, review time and
 * star value, each with a plain getter and setter.
 */
package com.ixleza.yryjdriver.entity;

public class Review {
	private String driverNickname;
	private String storeName;
	private String comment;
	/**
	 * A long that reads 0 until set; no unit is enforced by this class.
	 */
	private long reviewTime;
	private String productService;
	/**
	 * Kept as a double with no range check, so any value, including a fraction, is accepted.
	 */
	private double star;

	public String getComment() {
		return comment;
	}

	public String getDriverNickname() {
		return driverNickname;
	}

	public String getProductService() {
		return productService;
	}

	public long getReviewTime() {
		return reviewTime;
	}

	public double getStar() {
		return star;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDriverNickname(String driverNickname) {
		this.driverNickname = driverNickname;
	}

	public void setProductService(String productService) {
		this.productService = productService;
	}

	public void setReviewTime(long reviewTime) {
		this.reviewTime = reviewTime;
	}

	public void setStar(double star) {
		this.star = star;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
}
