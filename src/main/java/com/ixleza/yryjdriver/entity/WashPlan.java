/*
 * Two strings, detail and tip, with plain accessors. Weather holds one of these.
 */
package com.ixleza.yryjdriver.entity;

public class WashPlan {
	private String detail;
	private String tip;

	public String getDetail() {
		return detail;
	}

	public String getTip() {
		return tip;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setTip(String tip) {
		this.tip = tip;
	}
}
