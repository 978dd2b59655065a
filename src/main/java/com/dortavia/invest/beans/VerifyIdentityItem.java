/*
 * Holds a reward result as an int Bonus and two String fields; Bonus reads 0 when unset, so a zero
 * bonus cannot be told apart from a missing one.
 */
package com.dortavia.invest.beans;

public class VerifyIdentityItem {
	private int Bonus;
	private String IsReward;
	private String RewardType;
	public int getBonus() {
		return Bonus;
	}
	public String getIsReward() {
		return IsReward;
	}
	public String getRewardType() {
		return RewardType;
	}
	public void setBonus(int bonus) {
		Bonus = bonus;
	}
	public void setIsReward(String isReward) {
		IsReward = isReward;
	}
	public void setRewardType(String rewardType) {
		RewardType = rewardType;
	}
}
