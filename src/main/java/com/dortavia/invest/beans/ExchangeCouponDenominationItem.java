/*
 * Holds eight String values for one coupon option, with plain accessors, and is Serializable
 * without extra handling because every field is a String.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class ExchangeCouponDenominationItem implements Serializable {
	
	private String BgColor;
	/**
	 * The identifier is a String, so ids are matched as text rather than as numbers.
	 */
	private String CouponId;
	private String Description;
	private String LoanType;
	/**
	 * MinJkqx and ValidMonths are kept as text, so any numeric comparison with them needs parsing
	 * first.
	 */
	private String MinJkqx;
	private String ValidMonths;
	/**
	 * denomination and proportion start lowercase while the other six fields are capitalized, but
	 * their accessors follow the same getX and setX pattern.
	 */
	private String denomination;
	private String proportion;
	
	public String getBgColor() {
		return BgColor;
	}
	public String getCouponId() {
		return CouponId;
	}
	public String getDenomination() {
		return denomination;
	}
	public String getDescription() {
		return Description;
	}
	public String getLoanType() {
		return LoanType;
	}
	public String getMinJkqx() {
		return MinJkqx;
	}
	public String getProportion() {
		return proportion;
	}
	public String getValidMonths() {
		return ValidMonths;
	}
	public void setBgColor(String bgColor) {
		BgColor = bgColor;
	}
	public void setCouponId(String couponId) {
		CouponId = couponId;
	}
	public void setDenomination(String denomination) {
		this.denomination = denomination;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setLoanType(String loanType) {
		LoanType = loanType;
	}
	public void setMinJkqx(String minJkqx) {
		MinJkqx = minJkqx;
	}
	public void setProportion(String proportion) {
		this.proportion = proportion;
	}
	public void setValidMonths(String validMonths) {
		ValidMonths = validMonths;
	}

	
}
