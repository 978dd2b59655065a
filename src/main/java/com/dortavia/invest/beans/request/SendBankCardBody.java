/*
 * Mutable holder of four String values, each with a getter and setter, used as a request body;
 * nothing is checked, so any field left unset stays null.
 */
package com.dortavia.invest.beans.request;

public class SendBankCardBody {

	private String userid;
	private String bankcardID;
	private String orderId;
	private String tel;

	public String getBankcardID() {
		return bankcardID;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTel() {
		return tel;
	}

	public String getUserid() {
		return userid;
	}

	public void setBankcardID(String bankcardID) {
		this.bankcardID = bankcardID;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

}
