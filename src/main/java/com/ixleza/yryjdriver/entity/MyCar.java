/*
 * Serializable car profile. It holds the plate, purchase time, brand, series and model details,
 * frame and engine numbers, photo strings, a smart box id, a wash type and an array of cities.
 * Every getter returns its field as stored except getSeriesName, which reads both seriesName and
 * brandName. Both fields must therefore be set before that getter is called, and changing the
 * brand alone changes what it returns.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class MyCar implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The array is stored and returned without copying, so edits to it through getQueryTicketCity
	 * change this object.
	 */
	private String[] queryTicketCity;
	private String plate;
	/**
	 * Kept as a long and read as 0 until set; no unit or range is checked here.
	 */
	private long purchase;
	private String brandPhoto;
	private String carPhoto;
	private String modelType;
	private String modelVolume;
	private String modelGear;
	private String id;
	private String modelName;
	private String seriesName;
	private String modelYear;
	private String brandName;
	private String frameNumber;
	private String engineNumber;
	private String licensePhoto;
	private String smartBoxId;
	private String washType;

	public String getBrandName() {
		return brandName;
	}

	public String getBrandPhoto() {
		return brandPhoto;
	}

	public String getCarPhoto() {
		return carPhoto;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public String getFrameNumber() {
		return frameNumber;
	}

	public String getId() {
		return id;
	}

	public String getLicensePhoto() {
		return licensePhoto;
	}

	public String getModelGear() {
		return modelGear;
	}

	public String getModelName() {

		return modelName;
	}

	public String getModelType() {
		return modelType;
	}

	public String getModelVolume() {
		return modelVolume;
	}

	public String getModelYear() {
		return modelYear;
	}

	public String getPlate() {
		return plate;
	}

	public long getPurchase() {
		return purchase;
	}

	public String[] getQueryTicketCity() {
		return queryTicketCity;
	}

	/**
	 * If the stored name starts with brandName, the brand is dropped. For example, brand "AB" and
	 * series "ABC3" give "C3". A null seriesName or brandName throws NullPointerException.
	 */
	public String getSeriesName() {
		// An empty brandName matches every series, and substring(0) then returns the whole stored
		// name.
		if (seriesName.startsWith(brandName)) {
			return seriesName.substring(brandName.length());
		}
		return seriesName;
	}

	public String getSmartBoxId() {
		return smartBoxId;
	}

	public String getWashType() {
		return washType;
	}

	/**
	 * Setting the brand changes getSeriesName's output. For example, with series "ABC3", brand
	 * "AB" gives "C3" while brand "X" gives "ABC3".
	 */
	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public void setBrandPhoto(String brandPhoto) {
		this.brandPhoto = brandPhoto;
	}

	public void setCarPhoto(String carPhoto) {
		this.carPhoto = carPhoto;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public void setFrameNumber(String frameNumber) {
		this.frameNumber = frameNumber;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLicensePhoto(String licensePhoto) {
		this.licensePhoto = licensePhoto;
	}

	public void setModelGear(String modelGear) {
		this.modelGear = modelGear;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	public void setModelVolume(String modelVolume) {
		this.modelVolume = modelVolume;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	public void setPlate(String plate) {
		this.plate = plate;
	}

	public void setPurchase(long purchase) {
		this.purchase = purchase;
	}

	public void setQueryTicketCity(String[] queryTicketCity) {
		this.queryTicketCity = queryTicketCity;
	}

	/**
	 * Stored as given; the brand prefix is only removed when the value is read.
	 */
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	public void setSmartBoxId(String smartBoxId) {
		this.smartBoxId = smartBoxId;
	}

	public void setWashType(String washType) {
		this.washType = washType;
	}

}
