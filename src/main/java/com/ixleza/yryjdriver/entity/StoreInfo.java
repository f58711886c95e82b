/*
 * Plain data holder for a store's detail: contact and location fields, a rating, a list of photo
 * references and the services the store offers. Each field is set and read only through its
 * accessor pair.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A store's detail. Serializable because RouteActivity gets it as an extra; distance is set from
 * the launching intent, not from the reply.
 */
public class StoreInfo implements Serializable {
	/**
	 * The whole object is serialized as one unit, so the photo list and every ServiceInfo in the
	 * service list must serialize too, or serializing the detail fails.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String name;
	private String address;
	private String phone;
	private double star;
	/**
	 * A freshly built detail holds 0.0 here until the caller copies the distance in.
	 */
	private double distance;
	private double latitude;
	private double longitude;
	/**
	 * Both lists are stored and returned by reference, so changing a returned list changes this
	 * object.
	 */
	private List<String> photo;
	private List<ServiceInfo> service;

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

	public String getPhone() {
		return phone;
	}

	public List<String> getPhoto() {
		return photo;
	}

	public List<ServiceInfo> getService() {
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

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto(List<String> photo) {
		this.photo = photo;
	}

	public void setService(List<ServiceInfo> service) {
		this.service = service;
	}

	public void setStar(double star) {
		this.star = star;
	}
}
