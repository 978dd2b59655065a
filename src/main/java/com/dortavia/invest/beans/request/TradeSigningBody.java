/*
 * Request body holding an end value, an amount and a user id, all as unparsed Strings.
 */
package com.dortavia.invest.beans.request;

public class TradeSigningBody {
	private String EndOn;
	private String Amount;

	public String getAmount() {
		return Amount;
	}

	public String getEndOn() {
		return EndOn;
	}

	public void setAmount(String amount) {
		// No this. is needed because the parameter amount differs in case from the field Amount.
		Amount = amount;
	}

	public void setEndOn(String endOn) {
		EndOn = endOn;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	private String userid;
}
