/*
 * Plain holder for one weather entry: a condition text, a temperature kept as text so no number
 * parsing happens here, and a picture URL for night display, each with a getter and setter.
 */
package com.ixleza.yryjdriver.entity;

/**
 * One entry of Weather.weather.
 */
public class WeatherInfo {
	private String weather;
	private String temperature;
	private String nightPictureUrl;

	public String getNightPictureUrl() {
		return nightPictureUrl;
	}

	public String getTemperature() {
		return temperature;
	}

	public String getWeather() {
		return weather;
	}

	public void setNightPictureUrl(String nightPictureUrl) {
		this.nightPictureUrl = nightPictureUrl;
	}

	public void setTemperature(String temperature) {
		this.temperature = temperature;
	}

	public void setWeather(String weather) {
		this.weather = weather;
	}
}
