/*
 * Groups Review lists into good, bad and normal. Each list is stored and returned as given and
 * stays null until set.
 */
package com.ixleza.yryjdriver.entity;

import java.util.List;

public class Reviews {
	private List<Review> good;
	private List<Review> bad;
	private List<Review> normal;

	public List<Review> getBad() {
		return bad;
	}

	public List<Review> getGood() {
		return good;
	}

	public List<Review> getNormal() {
		return normal;
	}

	public void setBad(List<Review> bad) {
		this.bad = bad;
	}

	public void setGood(List<Review> good) {
		this.good = good;
	}

	public void setNormal(List<Review> normal) {
		this.normal = normal;
	}
}
