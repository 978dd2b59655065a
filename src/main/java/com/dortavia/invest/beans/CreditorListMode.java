/*
 * Wraps a list of CreditorDao records; the list is stored and returned by reference and is null
 * until set.
 */
package com.dortavia.invest.beans;

import java.util.List;

public class CreditorListMode {
	private List<CreditorDao> datas;

	public List<CreditorDao> getDatas() {
		return datas;
	}

	public void setDatas(List<CreditorDao> datas) {
		this.datas = datas;
	}
	
}
