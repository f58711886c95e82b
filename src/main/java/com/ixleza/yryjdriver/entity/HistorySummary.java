/*
 * Serializable holder for three int arrays that group counts by this month, last month and earlier
 * months. The arrays are stored and returned as given.
 */
package com.ixleza.yryjdriver.entity;

import java.io.Serializable;

public class HistorySummary implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * These fields have package access, so classes in this package can read or replace the arrays
	 * without going through the accessors.
	 */
	int[] thisMonth;
	int[] lastMonth;
	int[] earlierMonth;

	public int[] getEarlierMonth() {
		return earlierMonth;
	}

	public int[] getLastMonth() {
		return lastMonth;
	}

	public int[] getThisMonth() {
		return thisMonth;
	}

	public void setEarlierMonth(int[] earlierMonth) {
		this.earlierMonth = earlierMonth;
	}

	public void setLastMonth(int[] lastMonth) {
		this.lastMonth = lastMonth;
	}

	public void setThisMonth(int[] thisMonth) {
		this.thisMonth = thisMonth;
	}

}
