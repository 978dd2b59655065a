/*
 * Request body with a single bank card id String.
 */
package com.dortavia.invest.beans.request;

public class VerifyBankTypeBody {

	private String bankcardID;

	public String getBankcardID() {
		return bankcardID;
	}

	public void setBankcardID(String bankcardID) {
		this.bankcardID = bankcardID;
	}

}
