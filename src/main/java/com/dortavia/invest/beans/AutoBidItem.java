/*
 * Carries one auto-tender rule entry as text fields with plain accessors, and AutoBidList keeps a
 * list of these. It holds a subset of the fields in AutoBidDetailed. Unlike that class it is not
 * Serializable, so neither it nor a list holding it can be written through Java object
 * serialization.
 */
package com.dortavia.invest.beans;

public class AutoBidItem {
	/**
	 * Each value is stored exactly as set with no validation. Unset fields stay null, so code
	 * reading Enabled or TenderAmount must handle null before comparing or parsing.
	 */
	private String AutoTenderRuleId;
	private String Enabled;
	private String EndOn;
	/**
	 * IncomeRate and TenderLowest are strings, so "9.5" and "10" compare as text with "10" first.
	 * Convert them before ranking rules by them.
	 */
	private String IncomeRate;
	private String IsUseCoupon;
	private String LimitRemainAmount;
	private String LoanDayLimit;
	private String LoanTimeLimit;
	private String LoanType;
	private String OperatedOn;
	private String RepaymentType;
	private String StartOn;
	private String TenderAmount;
	private String TenderLowest;
	private String Userid;

	public String getAutoTenderRuleId() {
		return AutoTenderRuleId;
	}

	public String getEnabled() {
		return Enabled;
	}

	public String getEndOn() {
		return EndOn;
	}

	public String getIncomeRate() {
		return IncomeRate;
	}

	public String getIsUseCoupon() {
		return IsUseCoupon;
	}

	public String getLimitRemainAmount() {
		return LimitRemainAmount;
	}

	public String getLoanDayLimit() {
		return LoanDayLimit;
	}

	public String getLoanTimeLimit() {
		return LoanTimeLimit;
	}

	public String getLoanType() {
		return LoanType;
	}

	public String getOperatedOn() {
		return OperatedOn;
	}

	public String getRepaymentType() {
		return RepaymentType;
	}

	public String getStartOn() {
		return StartOn;
	}

	public String getTenderAmount() {
		return TenderAmount;
	}

	public String getTenderLowest() {
		return TenderLowest;
	}

	public String getUserid() {
		return Userid;
	}

	/**
	 * Setters rely on the capitalized field name differing from the lower-case parameter. If the
	 * two names matched, the assignment would change nothing.
	 */
	public void setAutoTenderRuleId(String autoTenderRuleId) {
		AutoTenderRuleId = autoTenderRuleId;
	}

	public void setEnabled(String enabled) {
		Enabled = enabled;
	}

	public void setEndOn(String endOn) {
		EndOn = endOn;
	}

	public void setIncomeRate(String incomeRate) {
		IncomeRate = incomeRate;
	}

	public void setIsUseCoupon(String isUseCoupon) {
		IsUseCoupon = isUseCoupon;
	}

	public void setLimitRemainAmount(String limitRemainAmount) {
		LimitRemainAmount = limitRemainAmount;
	}

	public void setLoanDayLimit(String loanDayLimit) {
		LoanDayLimit = loanDayLimit;
	}

	public void setLoanTimeLimit(String loanTimeLimit) {
		LoanTimeLimit = loanTimeLimit;
	}

	public void setLoanType(String loanType) {
		LoanType = loanType;
	}

	public void setOperatedOn(String operatedOn) {
		OperatedOn = operatedOn;
	}

	public void setRepaymentType(String repaymentType) {
		RepaymentType = repaymentType;
	}

	public void setStartOn(String startOn) {
		StartOn = startOn;
	}

	public void setTenderAmount(String tenderAmount) {
		TenderAmount = tenderAmount;
	}

	public void setTenderLowest(String tenderLowest) {
		TenderLowest = tenderLowest;
	}

	public void setUserid(String userid) {
		Userid = userid;
	}

}
