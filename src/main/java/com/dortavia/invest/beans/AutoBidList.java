/*
 * Groups a list of AutoBidItem entries with list-wide text values such as contract times, amounts
 * and flags. Accessors pass values straight through, and nothing is computed or checked.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class AutoBidList {
	private String ContractExpirationTime;
	private String ContractStartTime;
	private String GreatThan50;
	private String IsCanOperator;
	private String IsOpenQYInBf;
	private String QYAmount;
	private String QYSurplusAmount;
	private String QYUnitAmount;
	private String QYstatus;
	private String Rank;

	/**
	 * The getter returns, and the setter stores, this same List reference, so edits made through a
	 * list obtained from getLstMAutoBid change this bean too. It is null until set, so check it
	 * before iterating.
	 */
	private List<AutoBidItem> lstMAutoBid;
	private String noHSpassword;

	public String getContractExpirationTime() {
		return ContractExpirationTime;
	}

	public String getContractStartTime() {
		return ContractStartTime;
	}

	public String getGreatThan50() {
		return GreatThan50;
	}

	public String getIsCanOperator() {
		return IsCanOperator;
	}

	public String getIsOpenQYInBf() {
		return IsOpenQYInBf;
	}

	public List<AutoBidItem> getLstMAutoBid() {
		return lstMAutoBid;
	}

	public String getNoHSpassword() {
		return noHSpassword;
	}

	public String getQYAmount() {
		return QYAmount;
	}

	public String getQYSurplusAmount() {
		return QYSurplusAmount;
	}

	public String getQYUnitAmount() {
		return QYUnitAmount;
	}

	public String getQYstatus() {
		return QYstatus;
	}

	public String getRank() {
		return Rank;
	}

	public void setContractExpirationTime(String contractExpirationTime) {
		ContractExpirationTime = contractExpirationTime;
	}

	public void setContractStartTime(String contractStartTime) {
		ContractStartTime = contractStartTime;
	}

	public void setGreatThan50(String greatThan50) {
		GreatThan50 = greatThan50;
	}

	public void setIsCanOperator(String isCanOperator) {
		IsCanOperator = isCanOperator;
	}

	public void setIsOpenQYInBf(String isOpenQYInBf) {
		IsOpenQYInBf = isOpenQYInBf;
	}

	/**
	 * This field and noHSpassword are lower case, so their setters need this. to tell the field
	 * from the parameter. Without it the parameter would be assigned to itself.
	 */
	public void setLstMAutoBid(List<AutoBidItem> lstMAutoBid) {
		this.lstMAutoBid = lstMAutoBid;
	}

	public void setNoHSpassword(String noHSpassword) {
		this.noHSpassword = noHSpassword;
	}

	public void setQYAmount(String qYAmount) {
		QYAmount = qYAmount;
	}

	public void setQYSurplusAmount(String qYSurplusAmount) {
		QYSurplusAmount = qYSurplusAmount;
	}

	public void setQYUnitAmount(String qYUnitAmount) {
		QYUnitAmount = qYUnitAmount;
	}

	public void setQYstatus(String qYstatus) {
		QYstatus = qYstatus;
	}

	public void setRank(String rank) {
		Rank = rank;
	}



}
