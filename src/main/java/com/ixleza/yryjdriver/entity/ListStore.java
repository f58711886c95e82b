/*
 * Plain data holder for one store row, with its identity and display fields, rating, review
 * figure, service info and coordinates. Nothing is computed here: every value is stored and
 * returned exactly as set.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

/**
 * One row of the store list. Serializable because AppState keeps the list. distance arrives in
 * metres and StoreListHandler turns it into km.
 */
public class ListStore implements Serializable {
	/**
	 * Writing a row serializes its service field too, so ServiceInfo must itself be Serializable
	 * or writing a row that has a service fails.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String address;
	private String photo;
	private double distance;
	private int review;
	private double star;
	private ServiceInfo service;
	/**
	 * The coordinates are primitive doubles, so an unset coordinate reads as 0.0, since a
	 * primitive cannot be null.
	 */
	private double latitude;
	private double longitude;

	public String getAddress() {
		return address;
	}

	public double getDistance() {
		return distance;
	}

	public String getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public int getReview() {
		return review;
	}

	public ServiceInfo getService() {
		return service;
	}

	public double getStar() {
		return star;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReview(int review) {
		this.review = review;
	}

	public void setService(ServiceInfo service) {
		this.service = service;
	}

	public void setStar(double star) {
		this.star = star;
	}
}
