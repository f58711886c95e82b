/*
 * Serializable service entry: a name, a regular price, a member price and a deal count, with plain
 * accessors.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class ServiceInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String name;
	private double price;
	/**
	 * Stored separately from price. Nothing requires it to be lower, and both read 0.0 until set.
	 */
	private double memberPrice;
	/**
	 * An int count that reads 0 until set; negative values are accepted.
	 */
	private int dealCount;

	public int getDealCount() {
		return dealCount;
	}

	public double getMemberPrice() {
		return memberPrice;
	}

	public String getName() {
		return name;
	}

	public double getPrice() {
		return price;
	}

	public void setDealCount(int dealCount) {
		this.dealCount = dealCount;
	}

	public void setMemberPrice(double memberPrice) {
		this.memberPrice = memberPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice(double price) {
		this.price = price;
	}

}
