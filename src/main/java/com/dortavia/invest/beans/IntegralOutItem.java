/*
 * Records one points spending entry, mirroring IntegralInItem but using applyOn for its time and
 * outcomeIntegral for its amount.
 */
package com.dortavia.invest.beans;

public class IntegralOutItem {

	private String applyOn;// 申请时间
	private String id;// id
	private String memo;// 备注
	/**
	 * Defaults to 0.0 when unset, so a missing amount cannot be told apart from zero points spent.
	 */
	private double outcomeIntegral;// 支出积分
	private String type;// 操作类型

	public String getApplyOn() {
		return applyOn;
	}

	public String getId() {
		return id;
	}

	public String getMemo() {
		return memo;
	}

	public double getOutcomeIntegral() {
		return outcomeIntegral;
	}

	public String getType() {
		return type;
	}

	public void setApplyOn(String applyOn) {
		this.applyOn = applyOn;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setOutcomeIntegral(double outcomeIntegral) {
		this.outcomeIntegral = outcomeIntegral;
	}

	public void setType(String type) {
		this.type = type;
	}

}
