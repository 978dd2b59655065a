/*
 * Response item with one boolean, which is false until its setter is called.
 */
package com.dortavia.invest.beans.response;

public class JudgeTradeSignItem {
	private boolean TranSign;

	public boolean isTranSign() {
		return TranSign;
	}

	public void setTranSign(boolean tranSign) {
		TranSign = tranSign;
	}

}
