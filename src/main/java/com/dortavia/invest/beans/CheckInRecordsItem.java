/*
 * Holds one check-in record's Date and GainIntegral values as text. Date is a String, not a date
 * type, and is not parsed here.
 */
package com.dortavia.invest.beans;

public class CheckInRecordsItem {
	private String Date;
	private String GainIntegral;

	public String getDate() {
		return Date;
	}

	public String getGainIntegral() {
		return GainIntegral;
	}

	public void setDate(String date) {
		Date = date;
	}

	public void setGainIntegral(String gainIntegral) {
		GainIntegral = gainIntegral;
	}
}
