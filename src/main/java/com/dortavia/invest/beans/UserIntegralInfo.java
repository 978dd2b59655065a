/*
 * Holds a user's points and level figures as stored values with matching getters and setters, and
 * computes nothing itself. AverageDailyDueIn is a double while the rest are Strings, even those
 * whose side notes show bare numbers. Callers therefore parse before comparing or adding, for
 * instance when checking totalIntegral against NextLevelIntegral.
 */
package com.dortavia.invest.beans;

//积分
public class UserIntegralInfo
{
	/**
	 * Primitive, so it reads 0.0 when never set, whereas the String fields read null.
	 */
	private double AverageDailyDueIn;//": 0,
	private String LevelIntegral;//": 100,
	private String lv;//": 1,
	private String lvAppellation;//": "不具备成交资格",
	private String LvStandard;//": "等级",
	private String maxEGold;//": 0,
	private String newProportion;//": 0,
	private String newRemainIntegral;//": 0,
	/**
	 * As text, "5000".compareTo("900") is negative because '5' sorts before '9', so thresholds
	 * must be compared as parsed numbers, not as strings.
	 */
	private String NextLevelIntegral;//": "5000",
	private String oldProportion;//": 0,
	private String oldRemainIntegral;//": 0,
	private String totalIntegral ;//": "1350"

	public double getAverageDailyDueIn() {
		return AverageDailyDueIn;
	}

	public String getLevelIntegral() {
		return LevelIntegral;
	}

	public String getLv() {
		return lv;
	}

	public String getLvAppellation() {
		return lvAppellation;
	}

	public String getLvStandard() {
		return LvStandard;
	}

	public String getMaxEGold() {
		return maxEGold;
	}

	public String getNewProportion() {
		return newProportion;
	}

	public String getNewRemainIntegral() {
		return newRemainIntegral;
	}

	public String getNextLevelIntegral() {
		return NextLevelIntegral;
	}

	public String getOldProportion() {
		return oldProportion;
	}

	public String getOldRemainIntegral() {
		return oldRemainIntegral;
	}

	public String getTotalIntegral() {
		return totalIntegral;
	}

	public void setAverageDailyDueIn(double averageDailyDueIn) {
		// No this. prefix is needed here because the parameter's name differs in case from the
		// field it writes.
		AverageDailyDueIn = averageDailyDueIn;
	}

	public void setLevelIntegral(String levelIntegral) {
		LevelIntegral = levelIntegral;
	}

	public void setLv(String lv) {
		this.lv = lv;
	}

	public void setLvAppellation(String lvAppellation) {
		this.lvAppellation = lvAppellation;
	}

	public void setLvStandard(String lvStandard) {
		LvStandard = lvStandard;
	}

	public void setMaxEGold(String maxEGold) {
		this.maxEGold = maxEGold;
	}

	public void setNewProportion(String newProportion) {
		this.newProportion = newProportion;
	}

	public void setNewRemainIntegral(String newRemainIntegral) {
		this.newRemainIntegral = newRemainIntegral;
	}

	public void setNextLevelIntegral(String nextLevelIntegral) {
		NextLevelIntegral = nextLevelIntegral;
	}

	public void setOldProportion(String oldProportion) {
		this.oldProportion = oldProportion;
	}

	public void setOldRemainIntegral(String oldRemainIntegral) {
		this.oldRemainIntegral = oldRemainIntegral;
	}

	public void setTotalIntegral(String totalIntegral) {
		this.totalIntegral = totalIntegral;
	}
}
