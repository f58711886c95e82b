/*
 * Bean with a single name property and its getter and setter.
 */
package com.ixleza.yryjdriver.entity;

/**
 * Reply to adding a card by code; only the name is shown.
 */
public class AddCardEntity {
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
