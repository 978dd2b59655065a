/*
 * Holds one automatic tender rule as plain text values, read and written through plain getters and
 * setters with no checks, parsing or derived values. Every field is a String, so amounts, rates,
 * flags and times come back exactly as they were set, and are null until then; a caller must
 * convert them itself. The class is Serializable, so instances can be written through Java object
 * serialization. It carries more fields than AutoBidItem, and nothing here converts between the
 * two.
 */
package com.dortavia.invest.beans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or renaming members changes it and makes older serialized instances unreadable.
 */
public class AutoBidDetailed implements Serializable {
	/**
	 * Field names start with a capital letter while setter parameters start lower case, and that
	 * difference is what lets each setter assign without this. If a parameter were renamed to
	 * match its field, the assignment would assign the parameter to itself and leave the field
	 * null.
	 */
	private String AutoTenderRuleId;
	private String Enabled;
	private String EndOn;
	private String GreatThan50;
	private String IncomeRate;
	private String IsInMyBlackList;
	private String IsTarget;
	private String IsUseCoupon;
	private String LimitRemainAmount;
	private String LoanDayLimit;
	private String LoanRate;
	private String LoanReward;
	private String LoanTimeLimit;
	private String LoanType;
	private String OperatedOn;
	private String Rank;
	private String RepayAhead;
	private String RepayBehindDays;
	private String RepayNormal;
	private String RepaymentType;
	private String StartOn;
	/**
	 * TenderAmount, TenderLowest and LimitRemainAmount are text too. Compared as strings, "100"
	 * sorts before "20", so parse them before any numeric check.
	 */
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
	public String getIsInMyBlackList() {
		return IsInMyBlackList;
	}
	public String getIsTarget() {
		return IsTarget;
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
	public String getLoanRate() {
		return LoanRate;
	}
	public String getLoanReward() {
		return LoanReward;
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
	public String getRepayAhead() {
		return RepayAhead;
	}
	public String getRepayBehindDays() {
		return RepayBehindDays;
	}
	public String getRepayNormal() {
		return RepayNormal;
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
	public void setIsInMyBlackList(String isInMyBlackList) {
		IsInMyBlackList = isInMyBlackList;
	}
	public void setIsTarget(String isTarget) {
		IsTarget = isTarget;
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
	public void setLoanRate(String loanRate) {
		LoanRate = loanRate;
	}
	public void setLoanReward(String loanReward) {
		LoanReward = loanReward;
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
	public void setRepayAhead(String repayAhead) {
		RepayAhead = repayAhead;
	}
	public void setRepayBehindDays(String repayBehindDays) {
		RepayBehindDays = repayBehindDays;
	}
	public void setRepayNormal(String repayNormal) {
		RepayNormal = repayNormal;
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
