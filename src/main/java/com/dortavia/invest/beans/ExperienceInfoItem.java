/*
 * Holds five String values with plain accessors; nothing is parsed, and every field is null until
 * set.
 */
package com.dortavia.invest.beans;

public class ExperienceInfoItem {

	private String CouponValue;
	/**
	 * ExpendTime and GetTime are text, so ordering or comparing them requires the caller to parse
	 * them.
	 */
	private String ExpendTime;
	private String GetTime;
	private String Status;
	/**
	 * Only id begins lowercase, yet its accessors are getId and setId like the rest.
	 */
	private String id;
	public String getCouponValue() {
		return CouponValue;
	}
	public String getExpendTime() {
		return ExpendTime;
	}
	public String getGetTime() {
		return GetTime;
	}
	public String getId() {
		return id;
	}
	public String getStatus() {
		return Status;
	}
	public void setCouponValue(String couponValue) {
		CouponValue = couponValue;
	}
	public void setExpendTime(String expendTime) {
		ExpendTime = expendTime;
	}
	public void setGetTime(String getTime) {
		GetTime = getTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setStatus(String status) {
		Status = status;
	}
	
	
}
