/*
 * Holds a summary with an amount, a profit, an active flag and two lists, one of
 * ExperienceInfoItem entries and one of ExperienceLoansInfo loans. Every setter stores, and every
 * getter returns, the same object reference without copying it.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class ExperienceInfoList {
	/**
	 * Amount, IsActive and Profit are kept as text, so any arithmetic or flag test on them has to
	 * parse them first.
	 */
	private String Amount;
	private String IsActive;
	private List<ExperienceInfoItem> LstExprienceCoupon;
	private List<ExperienceLoansInfo> LstMLoan;
	private String Profit;

	public String getAmount() {
		return Amount;
	}

	public String getIsActive() {
		return IsActive;
	}

	public List<ExperienceInfoItem> getLstExprienceCoupon() {
		return LstExprienceCoupon;
	}

	public List<ExperienceLoansInfo> getLstMLoan() {
		return LstMLoan;
	}

	public String getProfit() {
		return Profit;
	}

	public void setAmount(String amount) {
		Amount = amount;
	}

	public void setIsActive(String isActive) {
		IsActive = isActive;
	}

	public void setLstExprienceCoupon(
			List<ExperienceInfoItem> lstExprienceCoupon) {
		LstExprienceCoupon = lstExprienceCoupon;
	}

	public void setLstMLoan(List<ExperienceLoansInfo> lstMLoan) {
		LstMLoan = lstMLoan;
	}

	public void setProfit(String profit) {
		Profit = profit;
	}

}
