/*
 * Holds a check-in status with an int day count, a boolean flag and two text values, all with
 * plain accessors.
 */
package com.dortavia.invest.beans;

public class CheckInStatusItem {
	/**
	 * Primitive fields default to 0 and false, so an instance that was never set reads as zero
	 * continuous days and not checked in.
	 */
	private int ContinueDays;
	private String FutureRewardIntegral;
	private boolean IsCheckIn;
	private String TotalIntegral;

	public int getContinueDays() {
		return ContinueDays;
	}

	public String getFutureRewardIntegral() {
		return FutureRewardIntegral;
	}

	public String getTotalIntegral() {
		return TotalIntegral;
	}

	public boolean isCheckIn() {
		return IsCheckIn;
	}

	public void setCheckIn(boolean isCheckIn) {
		IsCheckIn = isCheckIn;
	}

	public void setContinueDays(int continueDays) {
		ContinueDays = continueDays;
	}

	public void setFutureRewardIntegral(String futureRewardIntegral) {
		FutureRewardIntegral = futureRewardIntegral;
	}

	public void setTotalIntegral(String totalIntegral) {
		TotalIntegral = totalIntegral;
	}
}
