/*
 * Holds three push status strings plus Id, Status, Userid and OperatedOn as a Serializable bean;
 * every value is a String, null until set, and never checked or converted here.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * 消息开启与关闭状态数据集合
 * 
 */

public class MessageStatus implements Serializable {
	/**
	 * <提现推送状态>
	 */
	private String EnchashmentPushStatus;
	/**
	 * <投标推送状态>
	 */
	private String PaymentPushStatus;
	/**
	 * <推送公告状态>
	 */
	private String AffichePushStatus;
	/**
	 * <Id>
	 */
	private String Id;
	/**
	 * <状态>
	 */
	private String Status;
	/**
	 * <用户Id>
	 */
	private String Userid;
	/**
	 * <操作时间>
	 */
	private String OperatedOn;

	public String getEnchashmentPushStatus() {
		return EnchashmentPushStatus;
	}

	public void setEnchashmentPushStatus(String EnchashmentPushStatus) {
		// The parameter has the same name as the field, so this. is required; without it the
		// assignment would write the parameter to itself and leave the field unchanged. The other
		// setters in this class rely on the same rule.
		this.EnchashmentPushStatus = EnchashmentPushStatus;
	}

	public String getPaymentPushStatus() {
		return PaymentPushStatus;
	}

	public void setPaymentPushStatus(String PaymentPushStatus) {
		this.PaymentPushStatus = PaymentPushStatus;
	}

	public String getAffichePushStatus() {
		return AffichePushStatus;
	}

	public void setAffichePushStatus(String AffichePushStatus) {
		this.AffichePushStatus = AffichePushStatus;
	}

	public String getId() {
		return Id;
	}

	public void setId(String Id) {
		this.Id = Id;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String Status) {
		this.Status = Status;
	}

	public String getUserid() {
		return Userid;
	}

	public void setUserid(String Userid) {
		this.Userid = Userid;
	}

	/**
	 * OperatedOn is plain text, not a date type, so ordering records by time needs parsing by the
	 * caller.
	 */
	public String getOperatedOn() {
		return OperatedOn;
	}

	public void setOperatedOn(String OperatedOn) {
		this.OperatedOn = OperatedOn;
	}

}
