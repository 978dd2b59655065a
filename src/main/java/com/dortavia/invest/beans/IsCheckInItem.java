/*
 * Carries a single CheckIn string, null until setCheckIn stores a value.
 */
package com.dortavia.invest.beans;

public class IsCheckInItem {
	private String CheckIn;

	public String getCheckIn() {
		return CheckIn;
	}

	public void setCheckIn(String checkIn) {
		CheckIn = checkIn;
	}
	
}
