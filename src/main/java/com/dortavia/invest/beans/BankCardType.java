/*
 * Holds one bank card type's id, bank name and image address as text with plain accessors. It is
 * Serializable and declares no version id, so the JVM derives one from its members.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class BankCardType implements Serializable{
	private String BankCardID;
	private String BankName;
	private String ImgUrl;
	public String getBankCardID() {
		return BankCardID;
	}
	public String getBankName() {
		return BankName;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setBankCardID(String bankCardID) {
		BankCardID = bankCardID;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
	}
}
