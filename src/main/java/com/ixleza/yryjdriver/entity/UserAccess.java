/*
 * Holds the signed-in driver's id and token; CarSubmitClickListener needs both together to build
 * an authenticated request URL.
 */
package com.ixleza.yryjdriver.entity;

/**
 * The login or register reply's data; MyApplication keeps it as JSON under "userAccess".
 */
public class UserAccess {
	private String id;
	private String token;

	public String getId() {
		return id;
	}

	public String getToken() {
		return token;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
