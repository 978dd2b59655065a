/*
 * Wraps a list of BankBfTypeItem entries. The list is null until set, and the getter returns the
 * stored list itself.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class BankBfTypeList {
	private List<BankBfTypeItem> datas;

	public List<BankBfTypeItem> getDatas() {
		return datas;
	}

	public void setDatas(List<BankBfTypeItem> datas) {
		this.datas = datas;
	}
}
