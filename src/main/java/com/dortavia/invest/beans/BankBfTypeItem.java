/*
 * Holds one bank entry's code, image address and name as text with plain accessors. It is
 * Serializable with a JVM-derived version id, so changing its members breaks reading older
 * serialized copies.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

public class BankBfTypeItem implements Serializable{
   private String BankCode;
   private String BankImageUrl;
   private String BankName;
	public String getBankCode() {
		return BankCode;
	}
	public String getBankImageUrl() {
		return BankImageUrl;
	}
	public String getBankName() {
		return BankName;
	}
	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}
	public void setBankImageUrl(String bankImageUrl) {
		BankImageUrl = bankImageUrl;
	}
	public void setBankName(String bankName) {
		BankName = bankName;
	}
}
