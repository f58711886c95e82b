/*
 * Carries a comment text and a driver uuid, both strings, through plain getters and setters with
 * no checks.
 */
package com.ixleza.yryjdriver.entity;

public class FeedBack {
	private String comment;
	private String driverUuid;

	public String getComment() {
		return comment;
	}

	public String getDriverUuid() {
		return driverUuid;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setDriverUuid(String driverUuid) {
		this.driverUuid = driverUuid;
	}

}
