/*
 * Holds one bank type's id, name and image address as text with plain accessors, and is
 * Serializable.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class BankTypeItem implements Serializable {
	/**
	 * Fixing the version id keeps older serialized copies readable after compatible edits.
	 * Changing the value makes them fail to load.
	 */
	private static final long serialVersionUID = 6862091851610570779L;
	private String bankId;
	private String bankImageUrl;
	private String bankName;

	public String getBankId() {
		return bankId;
	}

	public String getBankImageUrl() {
		return bankImageUrl;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public void setBankImageUrl(String bankImageUrl) {
		this.bankImageUrl = bankImageUrl;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
}
