/*
 * Holds two running totals as Strings plus a list of EGoldFundsInfoItem entries, with the list
 * stored by reference.
 */
package com.dortavia.invest.beans;

import java.util.List;

/**
 * 收支记录列表
 *
 */
public class EGoldFundsList {

	private String accumulateIn;

	private String accumulateOut;

	private List<EGoldFundsInfoItem> fundsInfo;

	public String getAccumulateIn() {
		return accumulateIn;
	}

	public String getAccumulateOut() {
		return accumulateOut;
	}

	/**
	 * The list lives in fundsInfo but is exposed as getDatas and setDatas, so accessor-based
	 * mapping sees datas while field-based mapping sees fundsInfo.
	 */
	public List<EGoldFundsInfoItem> getDatas() {
		return fundsInfo;
	}

	public void setAccumulateIn(String accumulateIn) {
		this.accumulateIn = accumulateIn;
	}

	public void setAccumulateOut(String accumulateOut) {
		this.accumulateOut = accumulateOut;
	}

	public void setDatas(List<EGoldFundsInfoItem> fundsInfo) {
		this.fundsInfo = fundsInfo;
	}

}
