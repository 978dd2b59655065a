/*
 * Holds one entry of four Strings, a boolean and a double amount, with plain accessors.
 */
package com.dortavia.invest.beans;

public class EGoldFundsInfoItem {
	
	private String descs;
	private String id;
	private String operatedOn;
	private String type;
	private boolean isIncome;
	private double  eGoldAmount;
	public String getDescs() {
		return descs;
	}
	public String getId() {
		return id;
	}
	public String getOperatedOn() {
		return operatedOn;
	}
	public String getType() {
		return type;
	}
	/**
	 * The lowercase e after get keeps the accessor aligned with the field name eGoldAmount.
	 */
	public double geteGoldAmount() {
		return eGoldAmount;
	}
	public boolean isIncome() {
		return isIncome;
	}
	public void setDescs(String descs) {
		this.descs = descs;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Writes go through setIsIncome while reads go through isIncome, so code that binds accessors
	 * by name must use both spellings.
	 */
	public void setIsIncome(boolean isIncome) {
		this.isIncome = isIncome;
	}
	public void setOperatedOn(String operatedOn) {
		this.operatedOn = operatedOn;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void seteGoldAmount(double eGoldAmount) {
		this.eGoldAmount = eGoldAmount;
	}
	
}
