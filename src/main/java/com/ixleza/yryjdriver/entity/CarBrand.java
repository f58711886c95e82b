/*
 * Serializable bean holding a brand's id, name and photo, each a string with a getter and setter.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

/**
 * A car brand of the catalogue. name carries a two-character prefix that the callers drop. Serializable because AppState keeps the list.
 */
public class CarBrand implements Serializable {
	/**
	 * Fixed at 1, so a stored list stays readable only while the fields keep their names and
	 * types.
	 */
	private static final long serialVersionUID = 1L;
	private String bid;
	private String name;
	private String photo;

	public String getBid() {
		return bid;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}
}
