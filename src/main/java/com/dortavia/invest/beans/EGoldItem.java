/*
 * Holds four String values with plain getters and setters, each null until set.
 */
package com.dortavia.invest.beans;

public class EGoldItem {
	private String freezingGold;
	/**
	 * Kept as a String rather than a boolean, so callers must compare its text; null and
	 * unexpected values are not rejected here.
	 */
	private String isAutoExchange;
	private String surplusGold;
	private String usableGold;

	public String getFreezingGold() {
		return freezingGold;
	}

	public String getIsAutoExchange() {
		return isAutoExchange;
	}

	public String getSurplusGold() {
		return surplusGold;
	}

	public String getUsableGold() {
		return usableGold;
	}

	public void setFreezingGold(String freezingGold) {
		this.freezingGold = freezingGold;
	}

	public void setIsAutoExchange(String isAutoExchange) {
		this.isAutoExchange = isAutoExchange;
	}

	public void setSurplusGold(String surplusGold) {
		this.surplusGold = surplusGold;
	}

	public void setUsableGold(String usableGold) {
		this.usableGold = usableGold;
	}
}
