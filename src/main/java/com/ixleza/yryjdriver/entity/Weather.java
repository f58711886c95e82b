/*
 * Weather record for a city: the city name, a pm25 reading kept as a string, a WashPlan, and a
 * list of WeatherInfo entries, all with plain accessors.
 */
package com.ixleza.yryjdriver.entity;

import java.util.ArrayList;

public class Weather {

	private String city;

	private WashPlan washPlan;

	private String pm25;

	/**
	 * Declared as ArrayList rather than List, so setWeather accepts only that concrete class.
	 */
	private ArrayList<WeatherInfo> weather;

	public String getCity() {
		return city;
	}

	public String getPm25() {
		return pm25;
	}

	public WashPlan getWashPlan() {
		return washPlan;
	}

	public ArrayList<WeatherInfo> getWeather() {
		return weather;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setPm25(String pm25) {
		this.pm25 = pm25;
	}

	public void setWashPlan(WashPlan washPlan) {
		this.washPlan = washPlan;
	}

	public void setWeather(ArrayList<WeatherInfo> weather) {
		this.weather = weather;
	}

}
