/*
 * Response row of seven String values with a plain getter and setter each; a list of these is held
 * by TradeSignItem.
 */
package com.dortavia.invest.beans.response;

public class Datas {
	/**
	 * Amount, times and state are text here, so their format is whatever the source supplied.
	 */
	private String Amount;
	private String CardNo;
	private String EndTime;
	private String OutSerialNo;
	private String SignType;
	private String StartTime;
	private String State;

	public String getAmount() {
		return Amount;
	}

	public String getCardNo() {
		return CardNo;
	}

	public String getEndTime() {
		return EndTime;
	}

	public String getOutSerialNo() {
		return OutSerialNo;
	}

	public String getSignType() {
		return SignType;
	}

	public String getStartTime() {
		return StartTime;
	}

	public String getState() {
		return State;
	}

	public void setAmount(String amount) {
		// The capitalised fields differ in case from the parameters, so no this. is needed in the
		// setters.
		Amount = amount;
	}

	public void setCardNo(String cardNo) {
		CardNo = cardNo;
	}

	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	public void setOutSerialNo(String outSerialNo) {
		OutSerialNo = outSerialNo;
	}

	public void setSignType(String signType) {
		SignType = signType;
	}

	public void setStartTime(String startTime) {
		StartTime = startTime;
	}

	public void setState(String state) {
		State = state;
	}

}
