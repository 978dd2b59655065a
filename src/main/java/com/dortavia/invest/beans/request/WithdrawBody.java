/*
 * Request body for a withdrawal, holding eight String values with a getter and setter each.
 * Amount, card, location, channel and flag values are stored exactly as set, and nothing is parsed
 * or checked.
 */
package com.dortavia.invest.beans.request;

public class WithdrawBody {

	private String userid;
	/**
	 * The amount stays text, so its format and decimal places are whatever the caller passes, and
	 * there is no range check.
	 */
	private String withdrawMoney;//	金额
	private String bankid;//	卡号
	private String lianhanghao;//	联行号
	private String province;//	银行卡注册的开户行对应的省
	private String city;//	银行卡注册的开户行对应的市
	private String channelFlag;//	渠道标识
	/**
	 * A String rather than a boolean, so the flag text is passed through unchanged.
	 */
	private String usedEGold;//	是否使用E金

	/**
	 * The accessors are in alphabetical order rather than field order, which has no effect on
	 * behaviour.
	 */
	public String getBankid() {
		return bankid;
	}

	public String getChannelFlag() {
		return channelFlag;
	}

	public String getCity() {
		return city;
	}

	public String getLianhanghao() {
		return lianhanghao;
	}

	public String getProvince() {
		return province;
	}

	public String getUsedEGold() {
		return usedEGold;
	}

	public String getUserid() {
		return userid;
	}

	public String getWithdrawMoney() {
		return withdrawMoney;
	}

	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

	public void setChannelFlag(String channelFlag) {
		this.channelFlag = channelFlag;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setLianhanghao(String lianhanghao) {
		this.lianhanghao = lianhanghao;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setUsedEGold(String usedEGold) {
		this.usedEGold = usedEGold;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setWithdrawMoney(String withdrawMoney) {
		this.withdrawMoney = withdrawMoney;
	}
}
