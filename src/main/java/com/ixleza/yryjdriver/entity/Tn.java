/*
 * Wraps one string value. The field has package access, so same-package code can also read it
 * directly.
 */
package com.ixleza.yryjdriver.entity;

public class Tn {
	String tn;

	public String getTn() {
		return tn;
	}

	public void setTn(String tn) {
		this.tn = tn;
	}
}
