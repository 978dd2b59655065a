/*
 * Request body pairing a user id with a bank card id; both are plain Strings that start null.
 */
package com.dortavia.invest.beans.request;

public class UnbundlingBankCardBody {
	private String Userid;
	private String BankCardID;

	public String getBankCardID() {
		return BankCardID;
	}

	public String getUserid() {
		return Userid;
	}

	public void setBankCardID(String bankCardID) {
		BankCardID = bankCardID;
	}

	public void setUserid(String userid) {
		Userid = userid;
	}

}
