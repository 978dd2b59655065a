/*
 * Holds two reward values from a check-in as text, with plain accessors and no parsing. Either
 * value is null until set.
 */
package com.dortavia.invest.beans;

public class CheckInItem {
	private String FutureRewardIntegral;
	private String RewardIntegral;

	public String getFutureRewardIntegral() {
		return FutureRewardIntegral;
	}

	public String getRewardIntegral() {
		return RewardIntegral;
	}

	public void setFutureRewardIntegral(String futureRewardIntegral) {
		FutureRewardIntegral = futureRewardIntegral;
	}

	public void setRewardIntegral(String rewardIntegral) {
		RewardIntegral = rewardIntegral;
	}
}
