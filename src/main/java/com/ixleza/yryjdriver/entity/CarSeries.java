/*
 * Plain data holder for one car series: an id kept in sid, a display name and a photo reference,
 * each set and read only through its getter and setter.
 */
package com.ixleza.yryjdriver.entity;

/**
 * A series of a brand; its name starts with the brand's name.
 */
public class CarSeries {
	private String sid;
	private String name;
	private String photo;

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public String getSid() {
		return sid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
