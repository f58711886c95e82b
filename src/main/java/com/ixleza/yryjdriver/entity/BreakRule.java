/*
 * Plain bean of five string properties, each with a getter and setter. Money and point are kept as
 * text, and nothing here converts or checks them.
 */
package com.ixleza.yryjdriver.entity;

/**
 * One traffic ticket of a car.
 */
public class BreakRule {
	private String address;
	private String detail;
	/**
	 * Kept as the string received; no date parsing happens here.
	 */
	private String date;
	private String money;
	private String point;

	public String getAddress() {
		return address;
	}

	public String getDate() {
		return date;
	}

	public String getDetail() {
		return detail;
	}

	public String getMoney() {
		return money;
	}

	public String getPoint() {
		return point;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setPoint(String point) {
		this.point = point;
	}
}
