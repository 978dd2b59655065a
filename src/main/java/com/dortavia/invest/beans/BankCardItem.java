/*
 * Holds one bank card record as text fields plus a boolean delete flag, with plain accessors and
 * no checks. Being Serializable is what lets BankCardList be serialized along with its entries.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class BankCardItem implements Serializable{
	private String BankAddress;
	private String BankCardNo;
	private String BankImageUrl;
	private String BankName;
	private String BankTypeId;
	private String City;
	private String Ckname;
	private String Id;
	/**
	 * This is a primitive boolean, so it reads false until setIsAllowDelete is called. Its getter
	 * is named isAllowDelete.
	 */
	private boolean IsAllowDelete;
	private String Province;
	/**
	 * RemainMoney is kept as text and is null until set, so parse it before any arithmetic or
	 * numeric comparison.
	 */
	private String RemainMoney;
	public String getBankAddress() {
		return BankAddress;
	}
	public String getBankCardNo() {
		return BankCardNo;
	}
	public String getBankImageUrl() {
		return BankImageUrl;
	}
	public String getBankName() {
		return BankName;
	}
	public String getBankTypeId() {
		return BankTypeId;
	}
	public String getCity() {
		return City;
	}
	public String getCkname() {
		return Ckname;
	}
	public String getId() {
		return Id;
	}
	public String getProvince() {
		return Province;
	}
	public String getRemainMoney() {
		return RemainMoney;
	}
	public boolean isAllowDelete() {
		return IsAllowDelete;
	}
	public void setBankAddress(String bankAddress) {
		BankAddress = bankAddress;
	}
	public void setBankCardNo(String bankCardNo) {
		BankCardNo = bankCardNo;
	}
	public void setBankImageUrl(String bankImageUrl) {
		BankImageUrl = bankImageUrl;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
	public void setBankTypeId(String bankTypeId) {
		BankTypeId = bankTypeId;
	}
	public void setCity(String city) {
		City = city;
	}
	public void setCkname(String ckname) {
		Ckname = ckname;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setIsAllowDelete(boolean isAllowDelete) {
		IsAllowDelete = isAllowDelete;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public void setRemainMoney(String remainMoney) {
		RemainMoney = remainMoney;
	}

}
