/*
 * Wraps a list of BankTypeItem entries. The list is null until set and is returned without
 * copying.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class BankTypeList {
	private List<BankTypeItem> datas;

	public List<BankTypeItem> getDatas() {
		return datas;
	}

	public void setDatas(List<BankTypeItem> datas) {
		this.datas = datas;
	}
}
