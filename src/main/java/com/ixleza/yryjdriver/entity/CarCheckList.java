/*
 * Serializable result of a check: an int score, a description, and a map from string keys to
 * string arrays, all stored as given.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;
import java.util.Map;

public class CarCheckList implements Serializable {
	private static final long serialVersionUID = 1L;
	private int score;
	/**
	 * Neither the map nor its arrays are copied, so changes made through getData show up in this
	 * object.
	 */
	private Map<String, String[]> data;
	private String description;

	public Map<String, String[]> getData() {
		return data;
	}

	public String getDescription() {
		return description;
	}

	public int getScore() {
		return score;
	}

	public void setData(Map<String, String[]> data) {
		this.data = data;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
