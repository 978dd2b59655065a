/*
 * Holds MaxTxJe and FreeTimes as strings; both stay null until set, and no numeric parsing or
 * range check happens here.
 */
package com.dortavia.invest.beans;

/**<当日最大提现金额>*/
public class MaxWithdrawMoney {
	/**<描述：最大提现金额>*/
	private String MaxTxJe;
	/**<免费提现次数>*/
	private String FreeTimes;
	public String getFreeTimes() {
		return FreeTimes;
	}
	public String getMaxTxJe() {
		return MaxTxJe;
	}
	public void setFreeTimes(String freeTimes) {
		FreeTimes = freeTimes;
	}
	public void setMaxTxJe(String maxTxJe) {
		MaxTxJe = maxTxJe;
	}
}
