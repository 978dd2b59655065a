/*
 * Request body of eighteen String fields, each with a plain getter and setter. Flags, rates,
 * amounts, day counts and dates are all kept as text. The setters do no parsing, trimming or range
 * checks, so whatever text the caller sets is what the getters return later.
 */
package com.dortavia.invest.beans.request;

public class UpdateDepositAutoTenderBody {
	private String autoTenderRuleId;
	/**
	 * A String rather than a boolean, so any flag text is stored as given.
	 */
	private String enabled;
	/**
	 * The Mon pair at 159 and 173 and the On pair at 160 and 174 are held separately, and no
	 * setter compares a start with its end.
	 */
	private String endMon;
	private String endOn;
	/**
	 * Rates and reward stay as text, so decimal places and any percent sign are kept exactly as
	 * the caller wrote them.
	 */
	private String incomeRate;
	private String isUseCoupon;
	private String limitRemainAmount;
	private String loanRate;
	private String loanReward;
	private String loanType;
	/**
	 * The minimum at 168 and the maximum here are independent fields, and nothing checks that the
	 * minimum is not above the maximum.
	 */
	private String maxTenderJe;
	private String minTenderJe;
	private String repayAhead;
	/**
	 * Day count kept as text; nothing converts it to a number here.
	 */
	private String repayBehindDays;
	private String repayNormal;
	private String repaymentType;
	private String startMon;
	private String startOn;

	/**
	 * Each getter returns exactly what its setter last stored, or null if that setter was never
	 * called.
	 */
	public String getAutoTenderRuleId() {
		return autoTenderRuleId;
	}

	public String getEnabled() {
		return enabled;
	}

	public String getEndMon() {
		return endMon;
	}

	public String getEndOn() {
		return endOn;
	}

	public String getIncomeRate() {
		return incomeRate;
	}

	public String getIsUseCoupon() {
		return isUseCoupon;
	}

	public String getLimitRemainAmount() {
		return limitRemainAmount;
	}

	public String getLoanRate() {
		return loanRate;
	}

	public String getLoanReward() {
		return loanReward;
	}

	public String getLoanType() {
		return loanType;
	}

	public String getMaxTenderJe() {
		return maxTenderJe;
	}

	public String getMinTenderJe() {
		return minTenderJe;
	}

	public String getRepayAhead() {
		return repayAhead;
	}

	public String getRepayBehindDays() {
		return repayBehindDays;
	}

	public String getRepayNormal() {
		return repayNormal;
	}

	public String getRepaymentType() {
		return repaymentType;
	}

	public String getStartMon() {
		return startMon;
	}

	public String getStartOn() {
		return startOn;
	}

	public void setAutoTenderRuleId(String autoTenderRuleId) {
		this.autoTenderRuleId = autoTenderRuleId;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public void setEndMon(String endMon) {
		this.endMon = endMon;
	}

	public void setEndOn(String endOn) {
		this.endOn = endOn;
	}

	public void setIncomeRate(String incomeRate) {
		this.incomeRate = incomeRate;
	}

	public void setIsUseCoupon(String isUseCoupon) {
		this.isUseCoupon = isUseCoupon;
	}

	public void setLimitRemainAmount(String limitRemainAmount) {
		this.limitRemainAmount = limitRemainAmount;
	}

	public void setLoanRate(String loanRate) {
		this.loanRate = loanRate;
	}

	public void setLoanReward(String loanReward) {
		this.loanReward = loanReward;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public void setMaxTenderJe(String maxTenderJe) {
		this.maxTenderJe = maxTenderJe;
	}

	public void setMinTenderJe(String minTenderJe) {
		this.minTenderJe = minTenderJe;
	}

	public void setRepayAhead(String repayAhead) {
		this.repayAhead = repayAhead;
	}

	public void setRepayBehindDays(String repayBehindDays) {
		this.repayBehindDays = repayBehindDays;
	}

	public void setRepayNormal(String repayNormal) {
		this.repayNormal = repayNormal;
	}

	public void setRepaymentType(String repaymentType) {
		this.repaymentType = repaymentType;
	}

	public void setStartMon(String startMon) {
		this.startMon = startMon;
	}

	public void setStartOn(String startOn) {
		this.startOn = startOn;
	}

}
