/*
 * Wraps a list of InvestItem records; datas stays null until setDatas stores the caller's list.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class InvestListMode {
	private List<InvestItem> datas;

	public List<InvestItem> getDatas() {
		return datas;
	}

	public void setDatas(List<InvestItem> datas) {
		this.datas = datas;
	} 
}
