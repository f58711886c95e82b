/*
 * Serializable wallet summary: prepay and preauthorization amounts as doubles, credit and credit
 * rate as ints, and a list of Card records.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;
import java.util.List;

public class Wallet implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Plain doubles with no rounding or sign check; both read 0.0 until set.
	 */
	private double prepay;
	private double preauthorization;
	/**
	 * Separate ints that are not related to each other by this class; each reads 0 until set.
	 */
	private int creditRate;
	private int credit;
	/**
	 * The list is kept by reference and stays null until setCard is called.
	 */
	private List<Card> card;

	public List<Card> getCard() {
		return card;
	}

	public int getCredit() {
		return credit;
	}

	public int getCreditRate() {
		return creditRate;
	}

	public double getPreauthorization() {
		return preauthorization;
	}

	public double getPrepay() {
		return prepay;
	}

	public void setCard(List<Card> card) {
		this.card = card;
	}

	public void setCredit(int credit) {
		this.credit = credit;
	}

	public void setCreditRate(int creditRate) {
		this.creditRate = creditRate;
	}

	public void setPreauthorization(double preauthorization) {
		this.preauthorization = preauthorization;
	}

	public void setPrepay(double prepay) {
		this.prepay = prepay;
	}
}
