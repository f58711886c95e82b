/*
 * Wraps one filter group's option labels; the array is stored and returned by reference, not
 * copied.
 */
package com.ixleza.yryjdriver.entity;

/**
 * One group of filter options (regions, services or sort orders, in that order in the reply).
 */
public class ServiceAndArea {
	private String[] info;

	public String[] getInfo() {
		return info;
	}

	public void setInfo(String[] info) {
		this.info = info;
	}
}
