/*
 * Holds a boolean flag and a double percentage, which read as false and 0.0 until their setters
 * run.
 */
package com.dortavia.invest.beans;

public class CurrValidReward {
	private boolean HasXYReward;
	private double RewardPercent; //当前生效的利率

	public double getRewardPercent() {
		return RewardPercent;
	}

	public boolean isHasXYReward() {
		return HasXYReward;
	}

	public void setHasXYReward(boolean hasXYReward) {
		HasXYReward = hasXYReward;
	}

	public void setRewardPercent(double rewardPercent) {
		RewardPercent = rewardPercent;
	}
}
