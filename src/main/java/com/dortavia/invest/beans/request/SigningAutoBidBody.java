/*
 * Request body of five String values, with a getter and setter each. The amount and date fields
 * stay as text, and no setter parses them or compares the start and end values.
 */
package com.dortavia.invest.beans.request;

public class SigningAutoBidBody {

	private String txtTenderAmount;
	private String txtUnitAmount;
	private String txtStartOn;
	private String txtEndOn;

	public String getTxtEndOn() {
		return txtEndOn;
	}

	public String getTxtStartOn() {
		return txtStartOn;
	}

	public String getTxtTenderAmount() {
		return txtTenderAmount;
	}

	public String getTxtUnitAmount() {
		return txtUnitAmount;
	}

	public void setTxtEndOn(String txtEndOn) {
		this.txtEndOn = txtEndOn;
	}

	public void setTxtStartOn(String txtStartOn) {
		this.txtStartOn = txtStartOn;
	}

	public void setTxtTenderAmount(String txtTenderAmount) {
		this.txtTenderAmount = txtTenderAmount;
	}

	public void setTxtUnitAmount(String txtUnitAmount) {
		this.txtUnitAmount = txtUnitAmount;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Declared after the accessors. Its position in the source has no effect on userid, which
	 * starts null like the other fields.
	 */
	private String userid;
}
