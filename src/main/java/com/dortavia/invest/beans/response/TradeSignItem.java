/*
 * Response item holding a boolean flag and a list of Datas rows. The list is null until setDatas
 * is called.
 */
package com.dortavia.invest.beans.response;

import java.util.List;

public class TradeSignItem {
	private boolean TranSign;
	private List<Datas> datas;

	public List<Datas> getDatas() {
		return datas;
	}

	/**
	 * Named with get rather than is, unlike JudgeTradeSignItem.
	 */
	public boolean getTranSign() {
		return TranSign;
	}

	public void setDatas(List<Datas> datas) {
		this.datas = datas;
	}

	public void setTranSign(boolean tranSign) {
		TranSign = tranSign;
	}

}
