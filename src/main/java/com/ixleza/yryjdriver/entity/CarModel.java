/*
 * Bean for one car model: a string id, name, gear, type and volume, an int year and a double
 * reference price, each with a getter and setter.
 */
package com.ixleza.yryjdriver.entity;

/**
 * A model of a series. year is an int: the callers group models by comparing it with !=.
 */
public class CarModel {
	private String mid;
	private String name;
	private String gear;
	private String type;
	private String volume;
	private int year;
	/**
	 * Unset numbers default to 0 and 0.0, so a missing year cannot be told apart from year 0, nor
	 * a missing price from a price of 0.
	 */
	private double refPrice;

	public String getGear() {
		return gear;
	}

	public String getMid() {
		return mid;
	}

	public String getName() {
		return name;
	}

	public double getRefPrice() {
		return refPrice;
	}

	public String getType() {
		return type;
	}

	public String getVolume() {
		return volume;
	}

	public int getYear() {
		return year;
	}

	public void setGear(String gear) {
		this.gear = gear;
	}

	public void setMid(String mid) {
		this.mid = mid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRefPrice(double refPrice) {
		this.refPrice = refPrice;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public void setYear(int year) {
		this.year = year;
	}
}
