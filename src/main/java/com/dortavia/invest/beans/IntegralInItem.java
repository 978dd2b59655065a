/*
 * Records one points income entry with an id, an amount, a memo, a time and a type, of which only
 * the amount is numeric.
 */
package com.dortavia.invest.beans;

public class IntegralInItem {

	private String id;// id
	/**
	 * A primitive double, so an entry whose amount was never set reads as 0.0 rather than null.
	 */
	private double incomeIntegral;// 积分收入
	private String memo;// 备注
	private String operatedOn;// 操作时间
	private String type;// 积分类型

	public String getId() {
		return id;
	}

	public double getIncomeIntegral() {
		return incomeIntegral;
	}

	public String getMemo() {
		return memo;
	}

	public String getOperatedOn() {
		return operatedOn;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIncomeIntegral(double incomeIntegral) {
		this.incomeIntegral = incomeIntegral;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOperatedOn(String operatedOn) {
		this.operatedOn = operatedOn;
	}

	public void setType(String type) {
		this.type = type;
	}

}
