/*
 * Carries a single boolean flag, false until set.
 */
package com.dortavia.invest.beans.bbs;

public class IsBmItem {
	private boolean IsBM;

	public boolean isBM() {
		return IsBM;
	}

	public void setIsBM(boolean isBM) {
		IsBM = isBM;
	}
}
